/*
 * Dialog button handler that closes the dialog, finishes the held activity, and then plays a
 * push-right transition.
 */
package com.cyrevo.costom.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    FinishActivityClickListener(Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The dialog is closed first, so it is not left open on top of the activity that is
        // finishing.
        paramDialogInterface.dismiss();
        activity.finish();
        CommonUtils2.playTransition(activity, TransitionType.PUSH_RIGHT);
    }
}
