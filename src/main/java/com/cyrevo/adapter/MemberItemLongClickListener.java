/*
 * Long-press handler for a member row: it builds a confirm dialog, stores it on the adapter so
 * both button handlers can dismiss it, and shows it.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.PopupInquiryDialog;

class MemberItemLongClickListener implements View.OnLongClickListener {
    final MemberListAdapter adapter;
    private final MemberListAdapter.MemberViewHolder holder;

    MemberItemLongClickListener(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Each long press replaces the adapter's dialog field, and the cancel and OK handlers
        // dismiss whatever dialog that field holds.
        adapter.dialog = new PopupInquiryDialog.Builder(adapter.context).setTitle(R.string.tishi)
                .setMessage(R.string.delete_hint).setNegativeButton(R.string.cancel, new CancelMemberDeleteListener(this))
                .setPositiveButton(R.string.ok, new ConfirmMemberDeleteListener(this, holder)).create();
        adapter.dialog.show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
