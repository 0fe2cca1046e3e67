/*
 * Handles the two buttons of the events screen's photo popup, which it dismisses first. The camera
 * button launches an image capture into a new media Uri. The album button opens LocalAlbumActivity
 * with a limit on how many images may be picked.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.ablum.LocalAlbumActivity;
import com.cyrevo.utils.CommonUtils2;

class EventsPhotoClickListener implements View.OnClickListener {
	final EventsDetailActivity eventsActivity;
	EventsPhotoClickListener(EventsDetailActivity eventsActivity){
		this.eventsActivity = eventsActivity;
	}
	@Override
	public void onClick(View v) {
		eventsActivity.photoPopup.dismiss();
		// Any other view id only closes the popup.
		switch (v.getId()) {
		case R.id.take_photo_btn:
			// The camera is offered only while external storage is mounted. The photo is written
			// to photoUri, which the activity reads back under REQUEST_CODE_TAKE_PHOTO.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Intent getImageByCamera = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				eventsActivity.photoUri = CommonUtils2
						.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
						eventsActivity.photoUri);
				eventsActivity.startActivityForResult(getImageByCamera,
						EventsDetailActivity.REQUEST_CODE_TAKE_PHOTO);
			} else {
				CommonUtils2.showToastById(eventsActivity.activity,
						R.string.msg_nosdcard);
			}
			break;
		case R.id.select_photo_btn:
			Intent galleryImage = new Intent(eventsActivity.activity,
					LocalAlbumActivity.class);
			// The limit depends on how many images are already selected. With maxImageCount 9 and
			// 3 selected it is 9 - 3 + 1 = 7. With none selected it is 9 - 0 = 9.
			if (EventsDetailActivity.selectedImages.size() <= EventsDetailActivity.maxImageCount
					&& EventsDetailActivity.selectedImages.size() > 0) {
				galleryImage.putExtra("maxImageCount",
						EventsDetailActivity.maxImageCount
								- EventsDetailActivity.selectedImages.size() + 1);
			} else {
				galleryImage.putExtra("maxImageCount",
						EventsDetailActivity.maxImageCount - EventsDetailActivity.selectedImages.size());
			}
			// The picked images come back under REQUEST_CODE_ALBUM.
			eventsActivity.startActivityForResult(galleryImage,
					EventsDetailActivity.REQUEST_CODE_ALBUM);
			break;
		}
	}

}
