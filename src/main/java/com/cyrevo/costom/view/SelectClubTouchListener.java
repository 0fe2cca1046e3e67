package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler that dismisses its SelectClubPopup on any touch and returns true to consume the
 * event.
 */
class SelectClubTouchListener implements View.OnTouchListener {
	final SelectClubPopup popup;

	SelectClubTouchListener(SelectClubPopup selectclubpopup) {
		popup = selectclubpopup;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		popup.dismiss();
		return true;
	}
}
