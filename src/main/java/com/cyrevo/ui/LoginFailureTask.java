/*
 * Reports a chat login that succeeded but then failed while loading local data. It dismisses the
 * dialog, logs out through DemoApplication with a null callback, and shows a long failure toast.
 */
package com.cyrevo.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalterio.cn.R;
import com.cyrevo.application.DemoApplication;

class LoginFailureTask implements Runnable {
    final EMLoginCallback parent;
    private final ProgressDialog dialog;

    LoginFailureTask(EMLoginCallback emLoginCallback, ProgressDialog dialog) {
        parent = emLoginCallback;
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
        DemoApplication.getInstance().logout(null);
        Toast.makeText(
                parent.activity.getApplicationContext(),
                R.string.login_failure_failed, Toast.LENGTH_LONG).show();
    }
}
