/*
 * Touch handler that dismisses its InputPopup on any touch and returns true to consume the event.
 */
package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

class InputPopupTouchListener implements View.OnTouchListener {
	final InputPopup popup;

	InputPopupTouchListener(InputPopup inputpopup) {
		popup = inputpopup;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// 点击空白处消失
		 popup.dismiss();
		return true;
	}
}
