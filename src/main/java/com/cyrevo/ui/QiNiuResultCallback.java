/*
 * Shows the request's outcome in resultText: the response text on success and the error message on
 * failure.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;

class QiNiuResultCallback implements ICallback {
    final QiNiuActivity activity;

    QiNiuResultCallback(QiNiuActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.resultText.setText(res.toString());
    }

    public void fail(String error) {
        activity.resultText.setText(error);
    }
}
