package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler that dismisses its ValueListPopup on any touch and returns true to consume the
 * event.
 */
class ValueListTouchListener implements View.OnTouchListener {
	final ValueListPopup popup;

	ValueListTouchListener(ValueListPopup valuelistpopup) {
		popup = valuelistpopup;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		popup.dismiss();
		return true;
	}
}
