/*
 * On tap, looks up the sub-reply at the position tagged on the row's user name view. It passes the
 * parent reply's conversation id and id, that sub-reply's author name and the adapter's position
 * to CommentDetailActivity.setReplyTarget.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.ui.CommentDetailActivity;

class ReplyClickListener implements View.OnClickListener {

	final ReplyListAdapter.SubReplyAdapter adapter;
	private final ReplyListAdapter.ViewHolder holder;

	ReplyClickListener(ReplyListAdapter.SubReplyAdapter adapter, ReplyListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) holder.subUserTv.getTag();
		ReplyEntity reply = adapter.subReplies.get(position);
		CommentDetailActivity.setReplyTarget(adapter.parentReply.getConid(), adapter.parentReply.getId(), reply.getUinfo().getUname(), adapter.position);
	}
}
