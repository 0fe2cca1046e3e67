/*
 * Starts removing the chosen photos after the confirm click. It closes the dialog and gathers the
 * id of every selected adapter photo, both as a comma-terminated string and as a list, then passes
 * them to removePhotos.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

import com.cyrevo.entity.ClubPhotoEntity;

import java.util.ArrayList;

class ClubPhotoSelectListener implements DialogInterface.OnClickListener {
	final ClubAlbumPreActivity activity;

	ClubPhotoSelectListener(ClubAlbumPreActivity clubAlbumPreActivity) {

		activity = clubAlbumPreActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		ArrayList arraylist = new ArrayList();
		StringBuffer stringbuffer = new StringBuffer();
		Object items[] = activity.adapter.getItems();
		int j = items.length;
		for (int k = 0; k < j; k++) {
			ClubPhotoEntity clubphotoentity = (ClubPhotoEntity) items[k];
			if (clubphotoentity.isSelected()) {
				StringBuffer stringbuffer1 = stringbuffer
						.append(clubphotoentity.getId());
				char comma[] = new char[1];
				// Char 44 is a comma, so selected ids a and b produce "a,b,".
				comma[0] = 44;
				stringbuffer1.append(comma);
				arraylist.add(clubphotoentity.getId());
			}
		}

		activity.removePhotos(stringbuffer, arraylist);
	}
}
