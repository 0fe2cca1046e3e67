/*
 * Handles the first-page photo load for the album preview screen. Both outcomes end the pull-down
 * refresh. Success parses the page, takes its privates as photo keys, replaces the photo list and
 * adapter items, hides loading and updates action visibility from those keys.
 */
package com.cyrevo.club;

import com.cyrevo.entity.ClubPhotoEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubPhotoLoadCallback implements ICallback {
	final ClubAlbumPreActivity activity;

	ClubPhotoLoadCallback(ClubAlbumPreActivity clubAlbumPreActivity) {

		activity = clubAlbumPreActivity;
	}

	@Override
	public void fail(String s) {
		activity.refreshView.onHeaderRefreshComplete();
	}

	@Override
	public void success(Object obj) {
		activity.refreshView.onHeaderRefreshComplete();
		activity.photoEntityWap = (ClubPhotoEntityWap) CommonUtils2
				.createGson().fromJson(obj.toString(),
						new ClubPhotoPageTypeToken(this).getType());
		activity.photoKeys = activity.photoEntityWap.getPrivates();
		if (activity.photoEntities != null)
			activity.photoEntities.clear();
		activity.photoEntities = activity.photoEntityWap.getData();
		activity.adapter.setItems(activity.photoEntities);
		activity.hideLoading();
		activity.updateActionVisibility(activity.photoKeys);
		// The right header control appears only when at least one photo came back.
		if (activity.photoEntities != null && activity.photoEntities.size() > 0)
			activity.headerRight.setVisibility(0);
	}
}
