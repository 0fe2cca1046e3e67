package com.cyrevo.ui;

import android.app.ProgressDialog;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class LoginFinishCallback implements ICallback {

    final LoginRegisterActivity activity;
    final ProgressDialog dialog;

    LoginFinishCallback(LoginRegisterActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Registered: the new user goes on to complete the profile. This screen stays open, since
     * PerfectDataCallback enters the main screen through it.
     */
    public void success(Object res) {
        dialog.dismiss();
        if (!LoginRegisterActivity.busy) {
            return;
        }
        LoginRegisterActivity.busy = false;
        CommonUtils2.showToast(activity, res.toString());
        PerfectDataActivity.start(activity);
    }

    public void fail(String error) {
        dialog.dismiss();
        LoginRegisterActivity.busy = false;
        CommonUtils2.showToast(activity, error);
    }
}
