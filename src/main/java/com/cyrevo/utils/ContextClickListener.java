/*
 * Dialog button handler that dismisses the dialog and then saves TimeUtils.now() as the last time
 * in AppPreferences, using the stored Context.
 */
package com.cyrevo.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 关闭对话框并记录当前时间戳
 */
class ContextClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    final UpdateDialogHost host;

    ContextClickListener(UpdateDialogHost host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        AppPreferences.setLastTime(context, TimeUtils.now());
    }
}
