package com.cyrevo.ui;

import com.cyrevo.application.DemoApplication;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;

class LoginSuccessCallback implements ICallback {

    final LoginRegisterActivity activity;

    LoginSuccessCallback(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the login info (with the mobile, and the password when it is to be remembered) and
     * the signed-in flag, as PerfectDataCallback does, then enters the main screen. A reply after
     * the dialog was cancelled is ignored.
     */
    public void success(Object res) {
        LoginRegisterActivity.progressDialog.dismiss();
        if (!LoginRegisterActivity.busy) {
            return;
        }
        LoginRegisterActivity.busy = false;
        LoginInfoEntity info = CommonUtils2.createGson().fromJson(res.toString(), LoginInfoEntity.class);
        info.setMoblie(activity.username);
        info.setPwd(activity.rememberPwd ? activity.password : null);
        DemoApplication.getInstance().setContactList(info.getData());
        AppPreferences.saveLoginInfo(activity, info);
        AppPreferences.setFlag(activity, true);
        activity.bindHeaderViews();
        LoginRegisterActivity.enterMain(info, false);
    }

    public void fail(String error) {
        LoginRegisterActivity.progressDialog.dismiss();
        LoginRegisterActivity.busy = false;
        CommonUtils2.showToast(activity, error);
    }
}
