/*
 * Clears isLoggingIn when the dialog is canceled, so EMLoginCallback ignores any login result that
 * still arrives.
 */
package com.cyrevo.ui;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final MyLoginActivity activity;

    LoginCancelListener(MyLoginActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        activity.isLoggingIn = false;
    }
}
