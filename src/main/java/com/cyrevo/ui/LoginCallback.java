package com.cyrevo.ui;

import com.cyrevo.application.DemoApplication;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class LoginCallback implements ICallback {
    final MyLoginActivity activity;

    LoginCallback(MyLoginActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        // The type token gives LoginInfoEntity as the target type. Only getData is kept, as the
        // application's contact list.
        LoginInfoEntity info = (LoginInfoEntity) CommonUtils2.createGson().a(res.toString(), new LoginInfoTypeToken(this).getType());
        DemoApplication.getInstance().setContactList(info.getData());
    }

    /**
     * A failure only shows the error text as a toast.
     */
    public void fail(String error) {
        CommonUtils2.showToast(activity, error);
    }
}
