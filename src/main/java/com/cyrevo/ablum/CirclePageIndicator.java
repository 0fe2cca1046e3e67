/*
 * Draws one outlined dot per page of a ViewPager and a filled dot over the current one.
 * setViewPager makes this view the pager's page-change listener and reads its current item. Scroll
 * and select events then update currentPage and pageOffset and redraw, and a selection is also
 * passed to the optional callback.
 */
package com.cyrevo.ablum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page, the current one filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	/** Told the selected page. */
	public interface OnPageSelectedCallback {
		void onSelected(int position);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private OnPageSelectedCallback callback;
	private int currentPage;
	private float pageOffset;
	private boolean snap;

	public CirclePageIndicator(Context context) {
		super(context);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	/** With snap the filled dot jumps between pages instead of following the drag. */
	public void setSnap(boolean snap) {
		this.snap = snap;
		invalidate();
	}

	public void setOnPageChangeCallBack(OnPageSelectedCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// No pager, or a pager without an adapter, counts as zero pages, which draws nothing.
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		// Dots are half the view's height across and 3 radii apart, with the row centred: height
		// 20, width 100 and 3 pages give radius 5, gap 15, and centres at 35, 50 and 65.
		float radius = getHeight() / 4f;
		float gap = radius * 3;
		float left = (getWidth() - gap * (count - 1)) / 2f;
		float cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFFFFFF);
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * gap, cy, radius, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		// Without snap the filled dot follows the drag: page 1 at offset 0.4 puts it 1.4 gaps from
		// the first centre.
		float position = snap ? currentPage : currentPage + pageOffset;
		canvas.drawCircle(left + position * gap, cy, radius, paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (callback != null) {
			callback.onSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
