/*
 * Handles the ok button of the reply-delete dialog. It finds the reply by the position tagged on
 * the row's time view and sends a request with that reply's id and -1. It then dismisses the
 * dialog without waiting for the reply.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

import com.cyrevo.entity.MessageReplyEntity;
import com.cyrevo.http.HttpGetRequestUser;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final MessageReplyLongClickListener parent;

    DeleteClickListener(MessageReplyLongClickListener parent, MessageReplyAdapter.ReplyViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    private final MessageReplyAdapter.ReplyViewHolder holder;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Holders are recycled, so this tag is the position from the most recent bind of this
        // holder's row.
        int index = (Integer) holder.timeText.getTag();
        MessageReplyEntity entity = parent.adapter.mReplies.get(index);
        // The callback reads the same tag when it is built, and on success removes that position
        // from mReplies.
        HttpGetRequestUser.getReadFeeds(parent.adapter.mContext, entity.getId(), -1, new DeleteFeedsCallback(this, holder));
        parent.adapter.dialog.dismiss();
    }
}
