/*
 * Finishes the profile-completion step. The response is parsed as login info and its data becomes
 * the contact list. The info and a true flag are saved to preferences, the header is rebound, and
 * enterMain is called with the info. A failure only shows a toast.
 */
package com.cyrevo.ui;

import com.cyrevo.application.DemoApplication;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;

class PerfectDataCallback implements ICallback {
    final PerfectDataActivity activity;

    PerfectDataCallback(PerfectDataActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {

        LoginInfoEntity info = (LoginInfoEntity) CommonUtils2.createGson().fromJson(res.toString(), new PerfectDataTypeToken(this).getType());
        DemoApplication.getInstance().setContactList(
                info.getData());
        AppPreferences.saveLoginInfo(activity.context, info);
        AppPreferences.setFlag(activity.context,
                true);
        activity.bindHeaderViews();

        LoginRegisterActivity.enterMain(info, true);
    }

    public void fail(String error) {
        CommonUtils2.showToast(activity.context, error);
    }
}
