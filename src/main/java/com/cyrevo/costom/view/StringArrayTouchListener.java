/*
 * Touch handler that dismisses its StringArrayPopup on any touch and returns true to consume the
 * event.
 */
package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

class StringArrayTouchListener implements View.OnTouchListener {
	final StringArrayPopup popup;

	StringArrayTouchListener(StringArrayPopup stringarraypopup) {
		popup = stringarraypopup;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		popup.dismiss();
		return true;
	}
}
