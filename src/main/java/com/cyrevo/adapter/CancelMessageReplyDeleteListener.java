/*
 * Handles the cancel button of the reply-delete confirmation dialog by dismissing the dialog that
 * the long-click listener stored on the adapter.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

/**
 * Dialog 弹框
 *
 */
class CancelMessageReplyDeleteListener implements DialogInterface.OnClickListener {
    final MessageReplyLongClickListener parent;

    CancelMessageReplyDeleteListener(MessageReplyLongClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.dialog.dismiss();
    }
}
