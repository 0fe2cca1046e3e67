package com.cyrevo.ui;

import android.content.DialogInterface;

class LoginWaitCancelListener implements DialogInterface.OnCancelListener {

    final LoginRegisterActivity activity;

    LoginWaitCancelListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the password reset dialog clears the busy flag, so a reply that arrives afterwards is
     * ignored.
     */
    public void onCancel(DialogInterface dialog) {
        LoginRegisterActivity.busy = false;
    }
}
