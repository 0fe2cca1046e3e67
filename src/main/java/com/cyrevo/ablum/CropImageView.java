package com.cyrevo.ablum;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 裁剪视图: the image fitted into the view (large images shrunk, small ones at their own size,
 * centred, as AspectFitRects computes it) under a CropOverlayView holding the crop window.
 */
public class CropImageView extends FrameLayout {

	private final ImageView imageView;
	private final CropOverlayView overlayView;
	private Bitmap bitmap;

	public CropImageView(Context context) {
		this(context, null);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		// CENTER_INSIDE places the image exactly where AspectFitRects says it is.
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		overlayView = new CropOverlayView(context);
		addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
		fitOverlay();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitOverlay();
	}

	/** The window needs both the image and this view's size; whichever comes last places it. */
	private void fitOverlay() {
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			overlayView.setBitmapRect(AspectFitRects.getFitRect(bitmap, this));
		}
	}

	/** The part of the image inside the crop window, at the image's own resolution. */
	public Bitmap getCroppedImage() {
		Rect fit = overlayView.getBitmapRect();
		float scale = (float) bitmap.getWidth() / fit.width();
		int x = Math.max(0, Math.round((CropEdge.LEFT.getValue() - fit.left) * scale));
		int y = Math.max(0, Math.round((CropEdge.TOP.getValue() - fit.top) * scale));
		int width = Math.min(bitmap.getWidth() - x, Math.round(CropEdge.getCropWidth() * scale));
		int height = Math.min(bitmap.getHeight() - y, Math.round(CropEdge.getCropHeight() * scale));
		return Bitmap.createBitmap(bitmap, x, y, width, height);
	}
}
