package com.cyrevo.ablum;

import com.cyrevo.ui.CropImageActivity;

import android.graphics.Bitmap;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.FilePathConstants;

class BitmapLoadCallback implements AsyncCallback<Bitmap>
{
	final CropImageActivity activity;

	BitmapLoadCallback(CropImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bitmap bitmap)
	{
		this.activity.sourceBitmap = bitmap;
		// Images under 60 pixels in width or height are rejected before cropping.
		if (this.activity.sourceBitmap.getWidth() < 60 || this.activity.sourceBitmap.getHeight() < 60)
		{
			CommonUtils2.showToastById(this.activity, R.string.tips_image_too_small);
			this.activity.finish();
		}

		// Only the leading FILE_PREFIX is removed. Paths without it are kept as they are.
		if (this.activity.imagePath.startsWith(FilePathConstants.FILE_PREFIX))
		{
			this.activity.imagePath = this.activity.imagePath.substring(FilePathConstants.FILE_PREFIX.length());
		}

		this.activity.cropImageView.setImageBitmap(this.activity.sourceBitmap);
		// Posting with zero delay runs the visibility swap after this callback returns.
		this.activity.cropImageView.postDelayed(new ShowCropViewRunnable(this), 0L);

	}

	@Override
	public void onError(String message)
	{
		CommonUtils2.showToast(this.activity, message);
		this.activity.finish();
	}
}
