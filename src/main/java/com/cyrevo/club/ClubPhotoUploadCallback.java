/*
 * Tracks the keys returned by a batch of photo uploads for the album preview screen. Failure
 * closes the upload dialog and toasts the message. The combined save goes to albumPhotoSave with
 * the screen's type, typeId and albumId, and ClubPhotoUploadResultCallback handles its reply.
 */
package com.cyrevo.club;

import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubPhotoUploadCallback implements ICallback {
	final ClubAlbumPreActivity activity;
	private final ArrayList ids;
	private final int count;
	private final StringBuffer buffer;

	ClubPhotoUploadCallback(ClubAlbumPreActivity clubAlbumPreActivity,
			ArrayList arraylist, int j, StringBuffer stringbuffer) {

		activity = clubAlbumPreActivity;
		ids = arraylist;
		count = j;
		buffer = stringbuffer;
	}

	@Override
	public void fail(String s) {
		activity.uploadDialog.dismiss();
		CommonUtils2.showToast(activity, s);
	}

	@Override
	public void success(Object obj) {
		int j = 0;
		ids.add(obj.toString());
		// Once every upload has returned, save all keys joined with "|"
		if (ids != null && ids.size() == count) {
			// With count 3 and keys k1, k2, k3, the loop appends "k1|k2|k3" to buffer, leaving out
			// the separator after the last key.
			for (; j < count; j++) {
				StringBuffer stringbuffer = buffer
						.append((String) ids.get(j));
				if (j != count - 1)
					stringbuffer.append("|");
			}

			HttpGetRequestClub.albumPhotoSave(activity.context4,
					activity.type, activity.typeId,
					activity.albumId, buffer.toString(), null, null,
					new ClubPhotoUploadResultCallback(this));
		}
	}
}
