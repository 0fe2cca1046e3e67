/*
 * On success, opens MainActivity and finishes the login activity so it leaves the back stack; a
 * failure is ignored.
 */
package com.cyrevo.ui;

import android.content.Intent;

import com.cyrevo.http.ICallback;

class MainStartCallback implements ICallback {
    final MyLoginActivity activity;

    MainStartCallback(MyLoginActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        // 进入主页面
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public void fail(String error) {
    }
}
