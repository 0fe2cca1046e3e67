/*
 * Image loader listener that keeps images centred inside their view. It fades an image in the
 * first time its URI loads successfully, recording seen URIs in a static list shared by all
 * instances. Both callbacks cast the view to ImageView.
 */
package com.cyrevo.ablum;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 *  图像加载，居中适应，首次显示时淡入动画
 */
public class FadeInLoadingListener extends SimpleImageLoadingListener {

	/**
	 * Wrapped as a synchronized list; nothing here removes entries, so it grows by one per
	 * distinct URI, and each contains call scans it linearly.
	 */
	static final List<String> displayedImageUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			imageView.setScaleType(ScaleType.CENTER_INSIDE);
			boolean firstDisplay = !displayedImageUris.contains(imageUri);
			if (firstDisplay) {
				// The fade lasts 500 milliseconds.
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImageUris.add(imageUri);
			}
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ImageView imageView = (ImageView) view;
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
	}
}
