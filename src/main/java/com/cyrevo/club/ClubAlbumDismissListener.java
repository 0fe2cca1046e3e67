/*
 * Handles a dialog button click by dismissing that dialog and taking no further action on the club
 * album screen.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

class ClubAlbumDismissListener implements DialogInterface.OnClickListener {
	final ClubAlbumActivity activity;

	ClubAlbumDismissListener(ClubAlbumActivity clubAlbumActivity) {

		activity = clubAlbumActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
