package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * The type Album add callback.
 */
class AlbumAddCallback implements ICallback {
	private final ClubAddAlbumActivity activity;
	private final String albumName;

	/**
	 * Instantiates a new Album add callback.
	 *
	 * @param activity  the activity
	 * @param albumName the album name
	 */
	AlbumAddCallback(ClubAddAlbumActivity activity, String albumName) {
		this.activity = activity;
		this.albumName = albumName;
	}

	@Override
	public void success(Object object) {
		activity.loadingDialog.dismiss();
		// The starting intent is reused as the result, carrying the new album name under
		// albumname.
		Intent intent = activity.getIntent();
		intent.putExtra("albumname", albumName);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void fail(String object) {
		// The loading dialog is closed on both outcomes, so the screen does not stay blocked.
		CommonUtils2.showToast(activity.activity, object);
		activity.loadingDialog.dismiss();
	}
}
