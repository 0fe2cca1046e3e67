/*
 * Handles the comment screen's photo popup after dismissing it. The camera button hands off to
 * bindHeaderViews. The album button opens LocalAlbumActivity with a pick limit. Cancel hides
 * faceLayout and photoLayout.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.ablum.LocalAlbumActivity;

class PhotoPickerClickListener implements View.OnClickListener {
	final CommentDetailActivity detailActivity;
	
	PhotoPickerClickListener(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.photoPopup.dismiss();
		switch (v.getId()) {
		case R.id.take_photo_btn:
			detailActivity.bindHeaderViews();
			break;
		case R.id.select_photo_btn:
			Intent galleryImage = new Intent(detailActivity.activity,
					LocalAlbumActivity.class);
			// With maxImages 9 and 2 selected the limit is 9 - 2 + 1 = 8. With none selected it is
			// 9.
			if (CommentDetailActivity.selectedImages.size() <= CommentDetailActivity.maxImages
					&& CommentDetailActivity.selectedImages.size() > 0) {
				galleryImage.putExtra("maxImageCount",
						CommentDetailActivity.maxImages
								- CommentDetailActivity.selectedImages.size() + 1);
			} else {
				galleryImage.putExtra("maxImageCount",
						CommentDetailActivity.maxImages - CommentDetailActivity.selectedImages.size());
			}
			// The picked images come back to the activity under request code 10051.
			detailActivity.startActivityForResult(galleryImage, 10051);
			break;
		case R.id.cancel_btn:
			detailActivity.faceLayout.setVisibility(View.GONE);
			CommentDetailActivity.photoLayout.setVisibility(View.GONE);
			break;
		}
	}

}
