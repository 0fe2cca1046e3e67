/*
 * Dismisses the dialog when its button is clicked, with no other effect on the album preview
 * screen.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

class ClubPhotoDismissListener implements DialogInterface.OnClickListener {
	final ClubAlbumPreActivity activity;

	ClubPhotoDismissListener(ClubAlbumPreActivity clubAlbumPreActivity) {

		activity = clubAlbumPreActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
