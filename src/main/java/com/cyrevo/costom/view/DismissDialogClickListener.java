/*
 * Dialog button handler that only closes the dialog it fires for, whichever button was pressed.
 */
package com.cyrevo.costom.view;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
