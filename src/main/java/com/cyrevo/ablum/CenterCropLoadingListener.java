/*
 * Image loader listener that centres an image inside its view while it loads and switches to
 * centre-crop once a non-null bitmap arrives; both callbacks cast the view to ImageView.
 */
package com.cyrevo.ablum;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 *  图像加载，中心剪裁
 */

public class CenterCropLoadingListener extends SimpleImageLoadingListener {

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A failed load leaves the CENTER_INSIDE set in onLoadingStarted.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			imageView.setScaleType(ScaleType.CENTER_CROP);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ImageView imageView = (ImageView) view;
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
	}
}
