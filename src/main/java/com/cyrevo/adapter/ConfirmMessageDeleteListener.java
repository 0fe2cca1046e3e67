/*
 * Positive-button handler for the message delete dialog. It finds the message at the row's tagged
 * position and calls noticeSets with -1 to delete it, where the click listener passes 1 to mark a
 * message read. It then dismisses the dialog at once, and MessageDeleteCallback drops the entry
 * when the server replies.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.DialogInterface;

import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.HttpGetRequestClub;

class ConfirmMessageDeleteListener implements DialogInterface.OnClickListener{
    final MessageItemLongClickListener parent;
    private final MessageListAdapter.MessageViewHolder holder;

    ConfirmMessageDeleteListener(MessageItemLongClickListener parent, MessageListAdapter.MessageViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int v) {
        // The time view's tag holds the row position and is set again on every bind.
        int index = (Integer) holder.timeTv.getTag();
        MessageEntity thisMessageItem = parent.adapter.messages.get(index);

        //删除当前消息操作
        HttpGetRequestClub.noticeSets((Activity) parent.adapter.context, thisMessageItem.getId(), -1, "", new MessageDeleteCallback(this, holder));

        //关闭对话框
        parent.adapter.dialog.dismiss();
    }
}
