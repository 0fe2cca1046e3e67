/*
 * Receives the bitmap loaded for cropping and stores it on the activity. It rejects the bitmap and
 * closes the activity if either side is under 60 pixels. Otherwise it strips the path prefix from
 * the activity's image path, shows the bitmap in the crop view and posts a task that reveals that
 * view. Errors show the message and close the activity.
 */
package com.cyrevo.ablum;

import android.graphics.Bitmap;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtil;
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
		this.activity.originalBitmap = bitmap;
		if (this.activity.originalBitmap.getWidth() < 60 || this.activity.originalBitmap.getHeight() < 60)
		{
			CommonUtil.showToastById(this.activity, R.string.tips_image_too_small);
			this.activity.finish();
			return;
		}

		if (this.activity.imagePath.startsWith(FilePathConstants.PATH_PREFIX))
		{
			this.activity.imagePath = this.activity.imagePath.substring(FilePathConstants.PATH_PREFIX.length());
		}

		this.activity.cropView.setImageBitmap(this.activity.originalBitmap);
		// A zero delay still runs the reveal on a later pass of the view's message queue, after
		// setImageBitmap has been handled.
		this.activity.cropView.postDelayed(new ShowCropViewRunnable(this), 0L);

	}

	@Override
	public void onError(String message)
	{
		CommonUtil.showToast(this.activity, message);
		this.activity.finish();
	}
}
