/*
 * Handles OK in the delete-reply dialog: it closes the dialog, finds the row's reply and sends a
 * delete request whose result goes to DeleteCallback.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.http.HttpGetRequestClub;

class ConfirmReplyDeleteListener implements DialogInterface.OnClickListener{
    private final ReplyListAdapter.ViewHolder holder;
    final ItemLongClickListener longClickListener;

    ConfirmReplyDeleteListener(ItemLongClickListener longClickListener, ReplyListAdapter.ViewHolder viewHolder) {
        this.longClickListener = longClickListener;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        int position = (Integer) holder.fromTv.getTag();
        ReplyEntity reply = longClickListener.adapter.replies.get(position);
        // The callback is built before the request is sent and pins the reply object itself, so
        // removal on success does not depend on positions shifting meanwhile.
        HttpGetRequestClub.talkDelreply(longClickListener.adapter.context, longClickListener.adapter.authToken, longClickListener.adapter.userId, reply.getConid(), reply.getId(), "",
                new DeleteCallback(this,holder));
    }
}
