/*
 * Opens ImageGridActivity for a result with request code 23, which the activity's result handling
 * must match.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ImageGridActivity;

class QiNiuImageClickListener implements View.OnClickListener {
    final QiNiuActivity activity;

    QiNiuImageClickListener(QiNiuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 23);
    }
}
