package com.cyrevo.ui;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnCancelListener {

    final LoginRegisterActivity activity;

    LoginDialogCancelListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the log-in dialog clears the busy flag, so a reply that arrives afterwards is
     * ignored.
     */
    public void onCancel(DialogInterface dialog) {
        LoginRegisterActivity.busy = false;
    }
}
