/*
 * Shows the response text in resultText on success; a failure leaves the text unchanged and
 * reports nothing.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;

class QiNiuSilentCallback implements ICallback {
    final QiNiuActivity activity;

    QiNiuSilentCallback(QiNiuActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.resultText.setText(res.toString());
    }

    public void fail(String error) {
    }
}
