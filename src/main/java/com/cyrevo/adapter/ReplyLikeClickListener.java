/*
 * Tapping a reply's like count sends a like action for that reply; the response goes to
 * ReplyLikeCallback along with the listener, both reply objects and the holder.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.http.HttpGetRequestClub;

class ReplyLikeClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    private final ReplyEntity entity;
    private final ReplyListAdapter.ViewHolder holder;

    ReplyLikeClickListener(ReplyListAdapter adapter,ReplyListAdapter.ViewHolder viewHolder, ReplyEntity replyEntity) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.entity = replyEntity;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer)holder.fromTv.getTag();
        ReplyEntity reply = adapter.replies.get(position);

        // reply is looked up by the fromTv tag at tap time, while entity is the one bound when
        // getView ran.
        HttpGetRequestClub.talkUaction(adapter.context, adapter.authToken, adapter.userId, reply.getConid(), reply.getId(), 1, new ReplyLikeCallback(this,reply,entity,holder));
    }
}
