/*
 * Drops removed photos from the album preview once the server confirms. It keeps the ids sent in
 * the request; failure closes the progress dialog and toasts the message.
 */
package com.cyrevo.club;

import com.cyrevo.entity.ClubPhotoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubPhotoRemoveCallback implements ICallback {
	final ClubAlbumPreActivity activity;
	private final ArrayList selectedIds;

	ClubPhotoRemoveCallback(ClubAlbumPreActivity clubAlbumPreActivity,
			ArrayList arraylist) {

		activity = clubAlbumPreActivity;
		selectedIds = arraylist;
	}

	@Override
	public void fail(String s) {
		activity.uploadDialog.dismiss();
		CommonUtils2.showToast(activity.activity, s);
	}

	@Override
	public void success(Object obj) {
		int i = selectedIds.size();
		ArrayList arraylist = new ArrayList();
		// For each sent id, it scans all adapter items for matching ids. For example, ids [a, c]
		// over items a, b, c collect a and c.
		for (int j = 0; j < i; j++) {
			String s = (String) selectedIds.get(j);
			Object items[] = activity.adapter.getItems();
			int k = items.length;
			for (int l = 0; l < k; l++) {
				ClubPhotoEntity clubphotoentity = (ClubPhotoEntity) items[l];
				if (clubphotoentity.getId().equals(s))
					arraylist.add(clubphotoentity);
			}

		}

		// The matched objects leave photoEntities before the adapter receives the shorter list.
		activity.photoEntities.removeAll(arraylist);
		activity.uploadDialog.dismiss();
		activity.adapter.setItems(activity.photoEntities);
	}
}
