/*
 * Touch handler that dismisses its AddClubPopup on any touch event and returns true, so the event
 * goes no further.
 */
package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

class AddClubTouchListener implements View.OnTouchListener {

    final AddClubPopup popup;

    AddClubTouchListener(AddClubPopup addclubpopup) {
        popup = addclubpopup;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        popup.dismiss();
        return true;
    }
}
