/*
 * Negative-button handler for the reply-delete dialog; it acts on the dialog passed to onClick, so
 * it needs no stored dialog reference.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

class CancelReplyDeleteListener implements DialogInterface.OnClickListener {
    final ItemLongClickListener longClickListener;

    CancelReplyDeleteListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Cancel only closes the dialog and changes nothing.
        dialog.dismiss();
    }
}
