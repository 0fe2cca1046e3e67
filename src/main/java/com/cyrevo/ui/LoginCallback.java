package com.cyrevo.ui;

import android.app.ProgressDialog;

import com.cyrevo.application.DemoApplication;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class LoginCallback implements ICallback {
    final MyLoginActivity activity;
    private final ProgressDialog dialog;

    LoginCallback(MyLoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void success(Object res) {
        // The type token gives LoginInfoEntity as the target type. Only getData is kept, as the
        // application's contact list. The chat server login follows, with the same dialog.
        LoginInfoEntity info = (LoginInfoEntity) CommonUtils2.createGson().a(res.toString(), new LoginInfoTypeToken(this).getType());
        DemoApplication.getInstance().setContactList(info.getData());
        activity.loginChat(dialog);
    }

    /**
     * A failure dismisses the dialog and shows the error text as a toast.
     */
    public void fail(String error) {
        dialog.dismiss();
        CommonUtils2.showToast(activity, error);
    }
}
