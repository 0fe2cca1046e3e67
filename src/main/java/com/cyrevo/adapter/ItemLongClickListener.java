/*
 * Long-pressing a deletable reply row shows a confirm dialog with cancel and OK buttons; OK hands
 * the row's holder to ConfirmReplyDeleteListener, which deletes the reply.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.custom.pageindicator.MyInquiryDialog;

class ItemLongClickListener implements View.OnLongClickListener {
    private final ReplyListAdapter.ViewHolder holder;
    final ReplyListAdapter adapter;

    ItemLongClickListener(ReplyListAdapter replyListAdapter, ReplyListAdapter.ViewHolder viewHolder) {
        this.adapter = replyListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The dialog is built on adapter.context, and only the holder is passed on, so the reply
        // is looked up when OK is pressed.
        new MyInquiryDialog.Builder(adapter.context)
                .setTitle(R.string.delete_message)
                .setMessage(R.string.delete_hint)
                .setNegativeButton(R.string.cancel, new CancelReplyDeleteListener(this))
                .setPositiveButton(R.string.ok, new ConfirmReplyDeleteListener(this,holder)).create().show();
        return false;
    }
}
