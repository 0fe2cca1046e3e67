/*
 * Negative-button handler for the member delete dialog; it only dismisses the dialog stored on the
 * adapter, and it sends no request and leaves the list unchanged.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

class CancelMemberDeleteListener implements DialogInterface.OnClickListener{
    final MemberItemLongClickListener parent;

    CancelMemberDeleteListener(MemberItemLongClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.adapter.dialog.dismiss();
    }
}
