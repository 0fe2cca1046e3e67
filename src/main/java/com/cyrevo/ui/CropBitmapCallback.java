/*
 * Takes the decoded bitmap for the crop screen. Images under 60 pixels on either side close the
 * screen with a toast. Other images have their rotation corrected from the file at imagePath, are
 * shown in cropImageView and are then revealed by CropImageRunnable. A decode error shows the
 * message and closes the screen.
 */
package com.cyrevo.ui;

import android.graphics.Bitmap;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.FilePathConstants;
import com.cyrevo.upload.ImageUploader;

class CropBitmapCallback implements AsyncCallback<Bitmap> {
	final CropImageActivity cropActivity;
	CropBitmapCallback(CropImageActivity cropActivity){
		this.cropActivity = cropActivity;
	}
	@Override
	public void onSuccess(Bitmap bitmap) {
		cropActivity.sourceBitmap = bitmap;
		if (cropActivity.sourceBitmap.getWidth() < 60 || cropActivity.sourceBitmap.getHeight() < 60) {
			CommonUtils2.showToastById(cropActivity,
					R.string.tips_image_too_small);
			cropActivity.finish();
			return;
		}
		// The rotation step is given a plain path, so a leading FILE_PREFIX is stripped first, and
		// imagePath keeps the stripped form afterwards.
		if (cropActivity.imagePath.startsWith(FilePathConstants.FILE_PREFIX)) {
			cropActivity.imagePath = cropActivity.imagePath
					.substring(FilePathConstants.FILE_PREFIX
							.length());
		}
		cropActivity.sourceBitmap = ImageUploader.fixRotation(cropActivity.imagePath,
				cropActivity.sourceBitmap);// 图片的旋转
		cropActivity.cropImageView.setImageBitmap(cropActivity.sourceBitmap);
		cropActivity.cropImageView.postDelayed(new CropImageRunnable(this), 0L);
	}

	@Override
	public void onError(String msg) {
		CommonUtils2.showToast(cropActivity, msg);
		cropActivity.finish();
	}

}
