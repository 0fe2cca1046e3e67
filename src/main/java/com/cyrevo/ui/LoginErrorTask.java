/*
 * Runs on the UI thread after a failed chat login: it dismisses the progress dialog and shows a
 * short toast.
 */
package com.cyrevo.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalterio.cn.R;

class LoginErrorTask implements Runnable {
    final EMLoginCallback parent;
    private final ProgressDialog dialog;
    private final String message;

    LoginErrorTask(EMLoginCallback emLoginCallback, ProgressDialog dialog, String message) {
        parent = emLoginCallback;
        this.dialog = dialog;
        this.message = message;
    }

    /**
     * The toast text is the Login_failed string followed directly by the server's message, with no
     * separator added.
     */
    public void run() {
        dialog.dismiss();
        Toast.makeText(
                parent.activity.getApplicationContext(),
                parent.activity.getString(R.string.Login_failed)
                        + message, Toast.LENGTH_SHORT).show();
    }
}
