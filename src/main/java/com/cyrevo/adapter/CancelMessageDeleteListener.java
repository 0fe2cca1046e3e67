/*
 * Negative-button handler for the message delete dialog; it only dismisses the adapter's stored
 * dialog, and it sends no request and leaves the list unchanged.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

class CancelMessageDeleteListener implements DialogInterface.OnClickListener{
    final MessageItemLongClickListener parent;

    CancelMessageDeleteListener(MessageItemLongClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int v) {
        parent.adapter.dialog.dismiss();
    }
}
