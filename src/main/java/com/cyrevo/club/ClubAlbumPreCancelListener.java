/*
 * When the dialog is cancelled rather than confirmed, resets ClubAlbumPreActivity's pending flag
 * to false, so later code sees nothing pending.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

class ClubAlbumPreCancelListener implements DialogInterface.OnCancelListener {
	final ClubAlbumPreActivity activity;

	ClubAlbumPreCancelListener(ClubAlbumPreActivity clubAlbumPreActivity) {

		activity = clubAlbumPreActivity;
	}

	@Override
	public void onCancel(DialogInterface dialoginterface) {
		activity.pending = false;
	}
	
}
