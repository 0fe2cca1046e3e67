/*
 * Long-press handler for a message row: it builds a confirm dialog, stores it on the adapter so
 * both button handlers can dismiss it, and shows it.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.PopupInquiryDialog;

class MessageItemLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter adapter;
    private final MessageListAdapter.MessageViewHolder holder;

    MessageItemLongClickListener(MessageListAdapter adapter, MessageListAdapter.MessageViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Each long press replaces the adapter's dialog field, and the confirm handler reads the
        // row position only when OK is pressed.
        adapter.dialog = new PopupInquiryDialog.Builder(adapter.context).setTitle(R.string.tishi)
                .setMessage(R.string.delete_hint).setNegativeButton(R.string.cancel, new CancelMessageDeleteListener(this))
                .setPositiveButton(R.string.ok, new ConfirmMessageDeleteListener(this, holder)).create();
        adapter.dialog.show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
