/*
 * Handles the two buttons of the photo popup on TaskReturnActivity: the popup is closed first,
 * then the camera button calls bindHeaderViews and the album button opens LocalAlbumActivity with
 * a limit on how many images may be picked.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.ablum.LocalAlbumActivity;

/**
 * 选择图片点击时的处理。
 *
 */
class PhotoPickClickListener implements View.OnClickListener {
	
	final TaskReturnActivity activity;
	
	PhotoPickClickListener(TaskReturnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
		switch (v.getId()) {
		case R.id.take_photo_btn:
			activity.bindHeaderViews();
			break;
		case R.id.select_photo_btn:
			Intent intent = new Intent(activity.activity, LocalAlbumActivity.class);
			// With maxImageCount 9, three selected images give 9 - 3 + 1 = 7 and none gives 9; the
			// extra one is added only when 1 to maxImageCount images are already selected.
			if (TaskReturnActivity.selectedImages.size() <= TaskReturnActivity.maxImageCount && TaskReturnActivity.selectedImages.size() > 0) {
				intent.putExtra("maxImageCount", TaskReturnActivity.maxImageCount - TaskReturnActivity.selectedImages.size() + 1);
			} else {
				intent.putExtra("maxImageCount", TaskReturnActivity.maxImageCount - TaskReturnActivity.selectedImages.size());
			}
			// Request code MY_PHOTO_REQUEST identifies the album result.
			activity.startActivityForResult(intent, TaskReturnActivity.MY_PHOTO_REQUEST);
			break;
		}
	}
	
}
