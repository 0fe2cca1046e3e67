/*
 * Turns a confirm click into a delete request. After closing the dialog, it walks the adapter's
 * albums, collects every selected one, builds their ids into a comma-terminated string and hands
 * both to deleteAlbums.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

import com.cyrevo.entity.ClubAlbumEntity;

import java.util.ArrayList;

class ClubAlbumSelectListener implements DialogInterface.OnClickListener {
	final ClubAlbumActivity activity;

	ClubAlbumSelectListener(ClubAlbumActivity clubAlbumActivity) {

		activity = clubAlbumActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		ArrayList arraylist = new ArrayList();
		StringBuffer stringbuffer = new StringBuffer();
		Object items[] = activity.adapter.getItems();
		int j = items.length;
		for (int k = 0; k < j; k++) {
			ClubAlbumEntity clubalbumentity = (ClubAlbumEntity) items[k];
			if (clubalbumentity.isSelected()) {
				StringBuffer stringbuffer1 = stringbuffer.append(clubalbumentity
						.getId());
				// Each id is followed by a comma (char 44), so selected ids 7 and 9 give "7,9,".
				char comma[] = new char[1];
				comma[0] = 44;
				stringbuffer1.append(comma);
				arraylist.add(clubalbumentity);
			}
		}

		activity.deleteAlbums(stringbuffer, arraylist);
	}
}
