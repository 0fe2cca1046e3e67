/*
 * Appends the next page of photos on the album preview screen. Both outcomes end the footer
 * refresh and clear isLoadingMore. Success parses the reply and adds its data to the existing
 * photoEntities before handing that list back to the adapter.
 */
package com.cyrevo.club;

import com.cyrevo.entity.ClubPhotoEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubPhotoMoreCallback implements ICallback {
	final ClubAlbumPreActivity activity;

	ClubPhotoMoreCallback(ClubAlbumPreActivity clubAlbumPreActivity) {

		activity = clubAlbumPreActivity;
	}

	@Override
	public void fail(String s) {
		activity.isLoadingMore = false;
		activity.refreshView.onFooterRefreshComplete();
	}

	@Override
	public void success(Object obj) {
		activity.refreshView.onFooterRefreshComplete();
		ArrayList arraylist = ((ClubPhotoEntityWap) CommonUtils2
				.createGson().fromJson(obj.toString(),
						new ClubPhotoMoreTypeToken(this).getType()))
				.getData();
		activity.photoEntities.addAll(arraylist);
		activity.adapter.setItems(activity.photoEntities);
		activity.isLoadingMore = false;
	}
}
