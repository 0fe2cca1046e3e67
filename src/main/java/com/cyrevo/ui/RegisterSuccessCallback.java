package com.cyrevo.ui;

import android.app.ProgressDialog;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class RegisterSuccessCallback implements ICallback {

    final LoginRegisterActivity activity;
    final ProgressDialog dialog;

    RegisterSuccessCallback(LoginRegisterActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The password was reset: the screen goes back to log-in mode, the number and the new
     * password still filled in.
     */
    public void success(Object res) {
        dialog.dismiss();
        if (!LoginRegisterActivity.busy) {
            return;
        }
        LoginRegisterActivity.busy = false;
        CommonUtils2.showToast(activity, res.toString());
        activity.isLogin = true;
        activity.updateViewState();
        activity.forgetPwdMode = false;
    }

    public void fail(String error) {
        dialog.dismiss();
        LoginRegisterActivity.busy = false;
        CommonUtils2.showToast(activity, error);
    }
}
