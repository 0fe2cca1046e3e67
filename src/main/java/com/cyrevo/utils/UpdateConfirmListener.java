/*
 * Dialog button handler that dismisses the confirmation dialog and then calls startDownload on the
 * UpdateAppManager.
 */
package com.cyrevo.utils;

import android.content.DialogInterface;

class UpdateConfirmListener implements
        DialogInterface.OnClickListener {
    final UpdateAppManager manager;

    UpdateConfirmListener(UpdateAppManager m) {
        manager = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.startDownload();
    }
}
