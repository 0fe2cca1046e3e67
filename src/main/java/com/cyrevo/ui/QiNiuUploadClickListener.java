/*
 * Starts QiNiuActivity's upload when the attached view is clicked; all the upload work happens in
 * upload().
 */
package com.cyrevo.ui;

import android.view.View;

class QiNiuUploadClickListener implements View.OnClickListener {
    final QiNiuActivity activity;

    QiNiuUploadClickListener(QiNiuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.upload();
    }
}
