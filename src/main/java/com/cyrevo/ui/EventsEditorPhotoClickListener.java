/*
 * Handles the editor's photo source popup. The popup is closed first. The camera button calls
 * bindHeaderViews, and the album button opens LocalAlbumActivity with request code 10051.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.ablum.LocalAlbumActivity;

class EventsEditorPhotoClickListener implements View.OnClickListener {

	final EventsEditorActivity activity;

	EventsEditorPhotoClickListener(EventsEditorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.imagePopup.dismiss();
		switch (v.getId()) {
			case R.id.take_photo_btn:
			activity.bindHeaderViews();
			break;
			case R.id.select_photo_btn:
			Intent intent = new Intent(activity.activity, LocalAlbumActivity.class);
			// The allowance is maxImageCount minus the current imageList size plus one. For
			// example, with a limit of 9 and 4 list entries, up to 6 may be picked.
			intent.putExtra("maxImageCount", EventsEditorActivity.maxImageCount - EventsEditorActivity.imageList.size() + 1);
			activity.startActivityForResult(intent, 10051);
			break;
		}
	}

}
