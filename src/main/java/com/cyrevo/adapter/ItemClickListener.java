/*
 * Tapping a reply row tells the comment-detail screen which reply to answer: its conid, id, author
 * name and row position.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.ui.CommentDetailActivity;

class ItemClickListener implements View.OnClickListener{
    final ReplyListAdapter adapter;
    private final ReplyListAdapter.ViewHolder holder;

    ItemClickListener(ReplyListAdapter adapter, ReplyListAdapter.ViewHolder viewHolder) {
        this.adapter=adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the fromTv tag that getView set when it bound this row.
        int position =(Integer)holder.fromTv.getTag();
        ReplyEntity reply = adapter.replies.get(position);

        CommentDetailActivity.setReplyTarget(reply.getConid(), reply.getId(), reply.getUinfo().getUname(), position);
    }
}
