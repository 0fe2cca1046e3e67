package com.cyrevo.club;

import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubAlbumDeleteCallback implements ICallback {
	final ClubAlbumActivity activity;
	private final ArrayList selected;

	ClubAlbumDeleteCallback(ClubAlbumActivity clubAlbumActivity,
			ArrayList arraylist) {

		activity = clubAlbumActivity;
		selected = arraylist;
	}

	@Override
	public void fail(String s) {
		// Dismisses the loading dialog and shows the server message; the adapter is left
		// unchanged.
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, s);
	}

	@Override
	public void success(Object obj) {
		// Keep every album except the first selected one
		ArrayList arraylist = new ArrayList();
		Object items[] = activity.adapter.getItems();
		int i = items.length;
		for (int j = 0; j < i; j++) {
			ClubAlbumEntity clubalbumentity = (ClubAlbumEntity) items[j];
			String s = clubalbumentity.getId();
			// Expects at least one selected album, since get(0) throws on an empty list. Albums
			// are matched by id, not by object identity.
			String s1 = ((ClubAlbumEntity) selected.get(0)).getId();
			if (!s.equals(s1))
				arraylist.add(clubalbumentity);
		}

		activity.loadingDialog.dismiss();
		// The fresh list also replaces the activity's, which a tap on the grid reads by position.
		activity.albums = arraylist;
		activity.adapter.setItems(arraylist);
	}
}
