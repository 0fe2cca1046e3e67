/*
 * Dialog button handler that dismisses the dialog and sets manager.cancelled. DownloadTask's read
 * loop checks that flag and stops copying without signalling completion.
 */
package com.cyrevo.utils;

import android.content.DialogInterface;

class UpdateCancelListener implements
        DialogInterface.OnClickListener {
    final UpdateAppManager manager;

    UpdateCancelListener(UpdateAppManager m) {
        manager = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 设置取消状态
        manager.cancelled = true;
    }

}
