/*
 * Finishes a talk deletion confirmed through TalkDeleteConfirmListener and reaches the activity
 * through that listener's parent. On success it returns a result intent. On failure it dismisses
 * the dialog and toasts the error.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ResultCallback implements ICallback {
    final TalkDeleteConfirmListener parent;

    ResultCallback(TalkDeleteConfirmListener callback) {
        parent = callback;
    }

    public void success(Object res) {
        parent.parent.activity.progressDialog.dismiss();
        // The intent carries index 9, the list position and the talk id from the starting intent.
        // It is broadcast only when talkType is 'club', but it is always set as the result.
        Intent intent = new Intent("change_main_state");
        intent.putExtra("index", 9);
        intent.putExtra("position", parent.parent.activity.position);
        intent.putExtra("id", parent.parent.activity.getIntent().getStringExtra("id"));
        if ("club".equals(parent.parent.activity.talkType)) {
            parent.parent.activity.sendBroadcast(intent);
        } else if ("act".equals(parent.parent.activity.talkType)) {

        }

        parent.parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.parent.activity.finish();
    }

    public void fail(String error) {
        parent.parent.activity.progressDialog.dismiss();
        CommonUtils2.showToast(parent.parent.activity.context, error);
    }
}
