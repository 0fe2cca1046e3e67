/*
 * Dialog button handler whose click only dismisses the dialog and leaves the UpdateAppManager's
 * download state as it is.
 */
package com.cyrevo.utils;

import android.content.DialogInterface;

class DismissClickListener implements
        DialogInterface.OnClickListener {
    final UpdateAppManager manager;

    DismissClickListener(UpdateAppManager m) {
        manager = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
