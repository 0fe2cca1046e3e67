/*
 * Callback handed to the bind upload in MyPushMessageReceiver.onBind; both its success and its
 * fail methods do nothing.
 */
package com.cyrevo.receiver;

import com.cyrevo.http.ICallback;

class BaiduPushCallback implements ICallback {
    final MyPushMessageReceiver receiver;

    BaiduPushCallback(MyPushMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void success(Object o) {
    }

    @Override
    public void fail(String errMsg) {
    }
}
