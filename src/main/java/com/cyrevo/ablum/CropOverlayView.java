package com.cyrevo.ablum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the image: the part outside it is dimmed, and a touch on a corner, a
 * side or the inside drags it through CropHandle. The window's coordinates are the shared
 * CropEdge values, in this view's pixels, kept inside the image's rect.
 */
public class CropOverlayView extends View {

	/** Avatars and logos are square, so the window keeps width / height at 1. */
	private static final boolean FIXED_ASPECT_RATIO = true;
	private static final float ASPECT_RATIO = 1f;
	private static final int SNAP_RADIUS_DP = 3;

	private final Paint dimPaint = new Paint();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float handleRadius;
	private final float snapRadius;

	/** Where the image lies in this view. */
	private Rect bitmapRect;
	private CropHandle pressedHandle;
	private Pair<Float, Float> touchOffset;

	public CropOverlayView(Context context) {
		this(context, null);
	}

	public CropOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dimPaint.setColor(0xaa000000);
		borderPaint.setColor(0xffffffff);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				context.getResources().getDisplayMetrics()));
		handleRadius = CropGeometry.getHandleRadiusPx(context);
		snapRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SNAP_RADIUS_DP,
				context.getResources().getDisplayMetrics());
	}

	public static boolean isFixedAspectRatio() {
		return FIXED_ASPECT_RATIO;
	}

	/** Places the image and starts the window as the largest centred square inside it. */
	void setBitmapRect(Rect rect) {
		bitmapRect = rect;
		float side = Math.min(rect.width(), rect.height());
		CropEdge.LEFT.setValue(rect.exactCenterX() - side / 2);
		CropEdge.TOP.setValue(rect.exactCenterY() - side / 2);
		CropEdge.RIGHT.setValue(rect.exactCenterX() + side / 2);
		CropEdge.BOTTOM.setValue(rect.exactCenterY() + side / 2);
		invalidate();
	}

	Rect getBitmapRect() {
		return bitmapRect;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmapRect == null) {
			return;
		}
		float l = CropEdge.LEFT.getValue(), t = CropEdge.TOP.getValue();
		float r = CropEdge.RIGHT.getValue(), b = CropEdge.BOTTOM.getValue();
		canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, t, dimPaint);
		canvas.drawRect(bitmapRect.left, b, bitmapRect.right, bitmapRect.bottom, dimPaint);
		canvas.drawRect(bitmapRect.left, t, l, b, dimPaint);
		canvas.drawRect(r, t, bitmapRect.right, b, dimPaint);
		canvas.drawRect(l, t, r, b, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmapRect == null) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressedHandle = CropGeometry.getPressedHandle(x, y, CropEdge.LEFT.getValue(), CropEdge.TOP.getValue(),
					CropEdge.RIGHT.getValue(), CropEdge.BOTTOM.getValue(), handleRadius);
			if (pressedHandle == null) {
				return false;
			}
			touchOffset = CropGeometry.getHandleOffset(pressedHandle, x, y, CropEdge.LEFT.getValue(),
					CropEdge.TOP.getValue(), CropEdge.RIGHT.getValue(), CropEdge.BOTTOM.getValue());
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pressedHandle == null) {
				return false;
			}
			x += touchOffset.first;
			y += touchOffset.second;
			if (FIXED_ASPECT_RATIO) {
				pressedHandle.updateCropWindowWithAspect(x, y, ASPECT_RATIO, bitmapRect, snapRadius);
			} else {
				pressedHandle.updateCropWindow(x, y, bitmapRect, snapRadius);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressedHandle = null;
			touchOffset = null;
			invalidate();
			return true;
		default:
			return pressedHandle != null;
		}
	}
}
