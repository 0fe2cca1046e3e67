/*
 * Dismisses the popup it holds on any touch and returns true, so that touch goes no further.
 */
package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

class SelectPrivatesTouchListener implements View.OnTouchListener {
	final SelectPrivatesPopup popup;

	SelectPrivatesTouchListener(SelectPrivatesPopup selectprivatespopup) {
		popup = selectprivatespopup;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		popup.dismiss();
		return true;
	}
}
