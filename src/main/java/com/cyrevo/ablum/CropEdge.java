/*
 * Holds the four coordinates of one crop box as enum constants, each carrying one mutable value
 * shared by the whole process. Drag handlers call dragTo to move an edge toward a touch, clamped
 * to the image rect and to MIN_CROP_SIZE, and constrainTo to recompute an edge from the other
 * three under an aspect ratio. isNearEdge, snapTo and deltaTo pull edges onto the image border,
 * and wouldCrossEdge tests whether such a snap would push the ratio-bound box outside the image.
 * initFromView seeds the values from a view's size.
 */
package com.cyrevo.ablum;

import android.graphics.Rect;
import android.view.View;

public enum CropEdge
{
	LEFT, TOP, RIGHT, BOTTOM;
	/**
	 * One value per constant; since each constant is a single instance, every handler reads and
	 * writes the same box.
	 */
	private float value;

	/***
	 * 设置方框在原图中的坐标
	 */
	public void setValue(float value)
	{
		this.value = value;
	}

	public void offsetBy(float delta)
	{
		value += delta;
	}

	public float getValue()
	{
		return value;
	}

	/**
	 * Gives LEFT's new position for touch x. If x is within touchTolerance of the image's left
	 * border, or left of it (the difference goes negative), it snaps to imageRect.left. Otherwise
	 * x is capped so that the width stays at least MIN_CROP_SIZE and so does the implied height,
	 * width / aspectRatio. Example: RIGHT=300, ratio 2, x=230 gives width 70, but 70/2=35 ≤ 40, so
	 * the cap is 300-80=220 and the result is 220.
	 */
	private static float clampLeft(float x, Rect imageRect, float touchTolerance, float aspectRatio)
	{
		float res = Float.POSITIVE_INFINITY;
		if (x - (float) imageRect.left < touchTolerance)
		{
			res = (float) imageRect.left;
			return res;
		}

		float maxWidth = Float.POSITIVE_INFINITY;
		float maxHeight = Float.POSITIVE_INFINITY;
		if (x >= RIGHT.getValue() - MIN_CROP_SIZE)
			maxWidth = CropEdge.RIGHT.getValue() - MIN_CROP_SIZE;

		if ((RIGHT.getValue() - x) / aspectRatio <= MIN_CROP_SIZE)
			maxHeight = CropEdge.RIGHT.getValue() - MIN_CROP_SIZE * aspectRatio;
		res = Math.min(x, Math.min(maxWidth, maxHeight));

		return res;
	}

	/**
	 * Mirror of clampLeft for RIGHT: it uses max, so the edge is pushed right until the width and
	 * the ratio-derived height reach MIN_CROP_SIZE; snaps to imageRect.right within touchTolerance
	 * or beyond it.
	 */
	private static float clampRight(float x, Rect imageRect, float touchTolerance, float aspectRatio)
	{
		float res = Float.NEGATIVE_INFINITY;
		if ((float) imageRect.right - x < touchTolerance)
		{
			res = (float) imageRect.right;
			return res;
		}

		float maxWidth = Float.NEGATIVE_INFINITY;
		float minHeight = Float.NEGATIVE_INFINITY;
		if (x <= CropEdge.LEFT.getValue() + MIN_CROP_SIZE)
			maxWidth = LEFT.getValue() + MIN_CROP_SIZE;

		if ((x - LEFT.getValue()) / aspectRatio <= MIN_CROP_SIZE)
			minHeight = LEFT.getValue() + MIN_CROP_SIZE * aspectRatio;
		res = Math.max(x, Math.max(maxWidth, minHeight));

		return res;
	}

	/**
	 * Like clampLeft for TOP, but the implied width is height * aspectRatio and the cap is BOTTOM
	 * - MIN_CROP_SIZE / aspectRatio. Example: BOTTOM=400, ratio 0.5, y=330 gives 70*0.5=35 ≤ 40,
	 * so the result is 400-80=320.
	 */
	private static float clampTop(float y, Rect imageRect, float touchTolerance, float aspectRatio)
	{
		float res = Float.POSITIVE_INFINITY;
		if (y - (float) imageRect.top < touchTolerance)
		{
			res = (float) imageRect.top;
			return res;
		}

		float maxWidth = Float.POSITIVE_INFINITY;
		float maxHeight = Float.POSITIVE_INFINITY;
		if (y >= CropEdge.BOTTOM.getValue() - MIN_CROP_SIZE)
			maxWidth = CropEdge.BOTTOM.getValue() - MIN_CROP_SIZE;
		if ((CropEdge.BOTTOM.getValue() - y) * aspectRatio <= MIN_CROP_SIZE)
			maxHeight = CropEdge.BOTTOM.getValue() - MIN_CROP_SIZE / aspectRatio;
		res = Math.min(y, Math.min(maxWidth, maxHeight));

		return res;
	}

	/**
	 * Mirror of clampTop for BOTTOM, pushing the edge down with max.
	 */
	private static float clampBottom(float y, Rect imageRect, float touchTolerance, float aspectRatio)
	{
		float res = Float.NEGATIVE_INFINITY;
		if ((float) imageRect.bottom - y < touchTolerance)
		{
			res = (float) imageRect.bottom;
			return res;
		}

		float maxWidth = Float.NEGATIVE_INFINITY;
		float minHeight = Float.NEGATIVE_INFINITY;
		if (y <= TOP.getValue() + MIN_CROP_SIZE)
			maxWidth = TOP.getValue() + MIN_CROP_SIZE;
		if ((y - TOP.getValue()) * aspectRatio <= MIN_CROP_SIZE)
			minHeight = TOP.getValue() + MIN_CROP_SIZE / aspectRatio;
		res = Math.max(y, Math.max(maxWidth, minHeight));

		return res;
	}

	/***
	 * 判断按比例调整本边后选择框是否超出原图范围
	 */
	public boolean wouldCrossEdge(CropEdge edge, Rect imageRect, float aspectRatio)
	{
		// Signed distance to put the other edge on the border. Each branch places that edge on the
		// border, offsets its opposite edge by minus the same delta, recomputes this edge from the
		// ratio and checks the resulting box against the image.
		float constrainDelta = edge.deltaTo(imageRect);
		switch (this)
		{
		case LEFT:
		{
			if (edge.equals(TOP))
			{
				float top = imageRect.top;
				float bottom = BOTTOM.getValue() - constrainDelta;
				float right = RIGHT.getValue();
				float left = AspectRatioUtil.calculateLeft(top, right, bottom, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}

			if (edge.equals(BOTTOM))
			{
				float bottom = imageRect.bottom;
				float top = TOP.getValue() - constrainDelta;
				float right = RIGHT.getValue();
				float left = AspectRatioUtil.calculateLeft(top, right, bottom, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}
			break;
		}
		case TOP:
		{
			if (edge.equals(LEFT))
			{
				float left = imageRect.left;
				float right = RIGHT.getValue() - constrainDelta;
				float bottom = BOTTOM.getValue();
				float top = AspectRatioUtil.calculateTop(left, right, bottom, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}

			if (edge.equals(RIGHT))
			{
				float right = imageRect.right;
				float left = LEFT.getValue() - constrainDelta;
				float bottom = BOTTOM.getValue();
				float top = AspectRatioUtil.calculateTop(left, right, bottom, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);

			}
			break;
		}
		case RIGHT:
		{
			if (edge.equals(TOP))
			{
				float top = imageRect.top;
				float bottom = BOTTOM.getValue() - constrainDelta;
				float left = LEFT.getValue();
				float right = AspectRatioUtil.calculateRight(left, top, bottom, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}

			if (edge.equals(BOTTOM))
			{
				float bottom = imageRect.bottom;
				float top = TOP.getValue() - constrainDelta;
				float left = LEFT.getValue();
				float right = AspectRatioUtil.calculateRight(left, top, bottom, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}
			break;
		}
		case BOTTOM:
		{
			if (edge.equals(LEFT))
			{
				float left = imageRect.left;
				float right = RIGHT.getValue() - constrainDelta;
				float top = TOP.getValue();
				float bottom = AspectRatioUtil.calculateBottom(left, top, right, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}

			if (edge.equals(RIGHT))
			{
				float right = imageRect.right;
				float left = LEFT.getValue() - constrainDelta;
				float top = TOP.getValue();
				float bottom = AspectRatioUtil.calculateBottom(left, top, right, aspectRatio);
				return isOutside(top, left, bottom, right, imageRect);
			}
			break;
		}
		}

		// Pairs not handled above, such as an edge with itself or with its opposite, count as
		// crossing.
		return true;
	}

	private boolean isOutside(float top, float left, float bottom, float right, Rect imageRect)
	{
		// Strict comparisons, so a box lying exactly on the border counts as inside.
		return top < imageRect.top || left < imageRect.left || bottom > imageRect.bottom || right > imageRect.right;
	}

	/**
	 * Moves this edge onto the matching side of the image and returns new minus old, which callers
	 * add to the opposite edge to keep the size.
	 */
	public float snapTo(Rect ImageRect)
	{
		float delta = this.value;
		switch (this)
		{
		case LEFT:
			this.value = ImageRect.left;
			break;
		case TOP:
			this.value = ImageRect.top;
			break;
		case RIGHT:
			this.value = ImageRect.right;
			break;
		case BOTTOM:
			this.value = ImageRect.bottom;
			break;
		}

		return this.value - delta;
	}

	/**
	 * The same distance snapTo would return, without changing the value.
	 */
	public float deltaTo(Rect ImageRect)
	{
		float delta = this.value;
		switch (this)
		{
		case LEFT:
			delta = (float) ImageRect.left - this.value;
			break;
		case TOP:
			delta = (float) ImageRect.top - this.value;
			break;
		case RIGHT:
			delta = (float) ImageRect.right - this.value;
			break;
		case BOTTOM:
			delta = (float) ImageRect.bottom - this.value;
			break;
		}

		return delta;
	}

	/**
	 * Covers the whole view in view coordinates; a view not yet laid out reports 0 width and
	 * height, giving an empty box.
	 */
	public void initFromView(View view)
	{
		switch (this)
		{
		case LEFT:
			this.value = 0.0F;
			break;
		case TOP:
			this.value = 0.0F;
			break;
		case RIGHT:
			this.value = view.getWidth();
			break;
		case BOTTOM:
			this.value = view.getHeight();
			break;
		}
	}

	public static float getCropWidth()
	{
		return RIGHT.getValue() - LEFT.getValue();
	}

	public static float getCropHeight()
	{
		return BOTTOM.getValue() - TOP.getValue();
	}

	/***
	 * 判断选择框的线是否靠近原图边界
	 */
	public boolean isNearEdge(Rect boundBitmap, float touchTolerance)
	{
		// Distance is measured inward from the border, so an edge already past it gives a negative
		// distance and also counts as near.
		boolean res = false;
		switch (this)
		{
		case LEFT:
			res = value - boundBitmap.left < touchTolerance;
			break;
		case TOP:
			res = value - boundBitmap.top < touchTolerance;
			break;
		case RIGHT:
			res = boundBitmap.right - value < touchTolerance;
			break;
		case BOTTOM:
			res = boundBitmap.bottom - value < touchTolerance;
			break;
		}
		return res;
	}

	/***
	 * 判断选择框的线是否超出原图范围
	 */
	public boolean isOnEdge(Rect boundBitmap)
	{
		// True only when the edge lies strictly outside the image; an edge exactly on the border
		// gives false.
		boolean res = false;
		switch (this)
		{
		case LEFT:
			res = value - boundBitmap.left < 0;
			break;
		case TOP:
			res = value - boundBitmap.top < 0;
			break;
		case RIGHT:
			res = boundBitmap.right - value < 0;
			break;
		case BOTTOM:
			res = boundBitmap.bottom - value < 0;
			break;
		}
		return res;
	}

	/**
	 * Uses x for LEFT and RIGHT and y for TOP and BOTTOM; each clamp reads the opposite edge's
	 * current value.
	 */
	public void dragTo(float x, float y, Rect imageRect, float touchTolerance, float aspectRatio)
	{
		switch (this)
		{
		case LEFT:
			value = clampLeft(x, imageRect, touchTolerance, aspectRatio);
			break;
		case TOP:
			value = clampTop(y, imageRect, touchTolerance, aspectRatio);
			break;
		case RIGHT:
			value = clampRight(x, imageRect, touchTolerance, aspectRatio);
			break;
		case BOTTOM:
			value = clampBottom(y, imageRect, touchTolerance, aspectRatio);
			break;
		}
	}

	/**
	 * Minimum size in the same units as the edge values, applied to both width and ratio-derived
	 * height.
	 */
	public static final int MIN_CROP_SIZE = 40;

	/**
	 * Snapshots all four values first, then replaces only this edge, using AspectRatioUtil with
	 * the other three; the others stay unchanged.
	 */
	public void constrainTo(float aspectRatio)
	{
		float left = LEFT.getValue();
		float top = TOP.getValue();
		float right = RIGHT.getValue();
		float bottom = BOTTOM.getValue();

		switch (this)
		{
		case LEFT:
			value = AspectRatioUtil.calculateLeft(top, right, bottom, aspectRatio);
			break;
		case TOP:
			value = AspectRatioUtil.calculateTop(left, right, bottom, aspectRatio);
			break;
		case RIGHT:
			value = AspectRatioUtil.calculateRight(left, top, bottom, aspectRatio);
			break;
		case BOTTOM:
			value = AspectRatioUtil.calculateBottom(left, top, right, aspectRatio);
			break;
		}
	}

}
