package com.cyrevo.ui;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class VerifyCodeCallback implements ICallback {

    final LoginRegisterActivity activity;

    VerifyCodeCallback(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    /** The code was sent: the server's message is shown while the button counts down. */
    public void success(Object res) {
        CommonUtils2.showToast(activity, res.toString());
    }

    /** Not sent: the countdown stops so the code can be asked for again. */
    public void fail(String error) {
        activity.smsButton.stopTimer();
        CommonUtils2.showToast(activity, error);
    }
}
