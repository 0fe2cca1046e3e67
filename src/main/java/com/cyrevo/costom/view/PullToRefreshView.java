/*
 * Scrolls the whole column by changing one value, the header's top margin. It starts at
 * -headerHeight so the content sits at the top; dragging down raises it toward 0 to reveal the
 * header, and dragging up lowers it below -headerHeight to lift the content and show the footer.
 * onInterceptTouchEvent takes a vertical move once it passes the touch slop and the content cannot
 * scroll further that way; onTouchEvent then follows the finger at half speed and updates state
 * and text. While either side is REFRESHING no new pull starts, until the caller calls the
 * matching complete method.
 */
package com.cyrevo.costom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器。
 * A vertical LinearLayout holding a header, the content from the layout (a ListView, ScrollView or
 * GridView) and a footer. The header sits above the top edge (negative top margin); pulling the
 * content down past its top shows the header, pulling it up past its bottom shows the footer. A pull
 * released beyond the full header (footer) height starts the refresh and calls the listener; the
 * spinner stays until onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

	/** Called when a pull down is released, or by headerRefreshing(). */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	/** Called when a pull up is released. */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	/**
	 * PULL_TO_REFRESH and PULL_UP share the value 2, but the first is used only for
	 * headerState/footerState and the second only for pullState, so they are never compared.
	 */
	private static final int PULL_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final LinearLayout headerView;
	private final TextView headerText;
	private final ProgressBar headerProgress;
	private final LinearLayout footerView;
	private final TextView footerText;
	private final ProgressBar footerProgress;
	/**
	 * Both are 60 dp rounded to pixels; at density 3.0 that is 180 px.
	 */
	private final int headerHeight;
	private final int footerHeight;
	private final int touchSlop;

	private View contentView;
	private int headerState = PULL_TO_REFRESH;
	private int footerState = PULL_TO_REFRESH;
	private int pullState = PULL_NONE;
	/**
	 * Screen y (getRawY) of the last event used; both touch methods share it so a drag continues
	 * from where interception left off.
	 */
	private float lastY;

	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerHeight = footerHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerText = new TextView(context);
		headerView = row(context, headerProgress, headerText, headerHeight);
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		// The negative margin hides the header above the top edge; every later move changes only
		// this margin, which shifts the content and footer with it.
		lp.topMargin = -headerHeight;
		addView(headerView, 0, lp);

		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerText = new TextView(context);
		footerView = row(context, footerProgress, footerText, footerHeight);
		resetHeader();
		resetFooter();
	}

	private static LinearLayout row(Context context, ProgressBar progress, TextView text, int height) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
		row.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// This padding is in raw pixels, not dp.
		text.setPadding(16, 0, 0, 0);
		row.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return row;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout's own child follows the header; the footer goes last.
		if (getChildCount() > 1) {
			contentView = getChildAt(1);
		}
		addView(footerView);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerRefreshListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		float y = e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = y - lastY;
			// Moves within the slop stay with the child so taps and small scrolls still reach it;
			// returning true routes later events to onTouchEvent, and resetting lastY avoids a
			// jump of the slop distance.
			if (Math.abs(dy) > touchSlop && startsPull(dy)) {
				lastY = y;
				return true;
			}
			break;
		}
		return false;
	}

	/** Decides whether a vertical move of dy begins a pull, and which one. */
	private boolean startsPull(float dy) {
		// No new pull while either spinner is showing.
		if (headerState == REFRESHING || footerState == REFRESHING || contentView == null) {
			return false;
		}
		// canScrollVertically(-1) false means the content is at its top. A pull down needs no
		// listener, but a pull up needs footerRefreshListener because footerRefreshing calls it
		// without a null check.
		if (dy > 0 && !contentView.canScrollVertically(-1)) {
			pullState = PULL_DOWN;
			return true;
		}
		if (dy < 0 && footerRefreshListener != null && !contentView.canScrollVertically(1)) {
			pullState = PULL_UP;
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float y = e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// When events arrive here directly, the direction is decided on the first move,
			// without the slop check.
			if (pullState == PULL_NONE) {
				startsPull(y - lastY);
			}
			// Half the finger's travel: a 100 px drag moves the margin 50 px.
			int dy = (int) ((y - lastY) * 0.5f);
			lastY = y;
			if (pullState == PULL_DOWN) {
				// The clamp keeps the header from rising above its hidden position; with the
				// halving, the margin reaches 0 (release state) after the finger travels twice
				// headerHeight.
				int top = Math.max(-headerHeight, getHeaderTopMargin() + dy);
				setHeaderTopMargin(top);
				headerState = top >= 0 ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
				headerText.setText(top >= 0 ? "松开后刷新" : "下拉刷新");
			} else if (pullState == PULL_UP) {
				// Pulling up drives the same header margin below -headerHeight; release needs it
				// at -(headerHeight + footerHeight), e.g. -360 px at 180 px each.
				int top = Math.min(-headerHeight, getHeaderTopMargin() + dy);
				setHeaderTopMargin(top);
				boolean release = -top >= headerHeight + footerHeight;
				footerState = release ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
				footerText.setText(release ? "松开后加载" : "上拉加载更多");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Released short of the threshold, the margin snaps straight back to hidden, with no
			// animation.
			if (pullState == PULL_DOWN) {
				if (headerState == RELEASE_TO_REFRESH) {
					headerRefreshing();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pullState == PULL_UP) {
				if (footerState == RELEASE_TO_REFRESH) {
					footerRefreshing();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			// Cleared on every up or cancel, so the next gesture decides its direction afresh.
			pullState = PULL_NONE;
			break;
		}
		// Returns true for every event, including a down that reached here, so this view keeps
		// receiving the gesture.
		return true;
	}

	/** Shows the header with its spinner and calls the header listener. */
	public void headerRefreshing() {
		headerState = REFRESHING;
		// Margin 0 shows the whole header until onHeaderRefreshComplete; called from code, this
		// starts a refresh without any pull.
		setHeaderTopMargin(0);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新...");
		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	private void footerRefreshing() {
		footerState = REFRESHING;
		// Holds the content raised by the footer's height while loading.
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText("正在加载...");
		footerRefreshListener.onFooterRefresh(this);
	}

	/** Hides the header and ends its spinner. */
	public void onHeaderRefreshComplete() {
		// Both complete methods return the shared margin to -headerHeight.
		setHeaderTopMargin(-headerHeight);
		resetHeader();
	}

	/** Hides the footer and ends its spinner. */
	public void onFooterRefreshComplete() {
		setHeaderTopMargin(-headerHeight);
		resetFooter();
	}

	private void resetHeader() {
		headerState = PULL_TO_REFRESH;
		headerProgress.setVisibility(View.GONE);
		headerText.setText("下拉刷新");
	}

	private void resetFooter() {
		footerState = PULL_TO_REFRESH;
		footerProgress.setVisibility(View.GONE);
		footerText.setText("上拉加载更多");
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		lp.topMargin = topMargin;
		// setLayoutParams requests a layout, so the new margin shows on the next pass.
		headerView.setLayoutParams(lp);
	}
}
