/*
 * Changes the login progress dialog's message to the list_is_for string; EMLoginCallback posts
 * this to the UI thread after a successful chat login.
 */
package com.cyrevo.ui;

import android.app.ProgressDialog;

import com.jalterio.cn.R;

class SetProgressMessageTask implements Runnable {
    final EMLoginCallback parent;
    private final ProgressDialog dialog;

    SetProgressMessageTask(EMLoginCallback emLoginCallback, ProgressDialog dialog) {
        parent = emLoginCallback;
        this.dialog = dialog;
    }

    public void run() {
        dialog.setMessage(parent.activity.getString(R.string.list_is_for));
    }
}
