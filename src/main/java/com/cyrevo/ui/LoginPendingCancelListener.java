package com.cyrevo.ui;

import android.content.DialogInterface;

class LoginPendingCancelListener implements DialogInterface.OnCancelListener {

    final LoginRegisterActivity activity;

    LoginPendingCancelListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the register dialog clears the busy flag, so a reply that arrives afterwards is
     * ignored.
     */
    public void onCancel(DialogInterface dialog) {
        LoginRegisterActivity.busy = false;
    }
}
