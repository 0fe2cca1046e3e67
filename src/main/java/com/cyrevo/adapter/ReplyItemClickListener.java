/*
 * On a tap, it finds the reply by the tagged position and refreshes the reply list screen's header
 * through a static call. It sends the read request with the reply's id and 0, then opens the
 * comment detail screen for the reply's post id without waiting for the request to finish.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.MessageReplyEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.message.MessageReplyListActivity;
import com.cyrevo.ui.CommentDetailActivity;

/**
 * 点击查看详情，将未读改为已读
 *
 */
class ReplyItemClickListener implements View.OnClickListener {
	final MessageReplyAdapter adapter;

	ReplyItemClickListener(MessageReplyAdapter adapter, MessageReplyAdapter.ReplyViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	private final MessageReplyAdapter.ReplyViewHolder holder;
	@Override
	public void onClick(View v) {
		// Position comes from the time view's tag, which MessageReplyAdapter rewrites on every
		// bind.
		int index = (Integer)holder.timeText.getTag();
		MessageReplyEntity entity = adapter.mReplies.get(index);
		MessageReplyListActivity.bindHeaderViews();
		HttpGetRequestUser.getReadFeeds(adapter.mContext,entity.getId(),0,new ReadFeedsCallback(this));
		CommentDetailActivity.start((Activity)adapter.mContext, "","", entity.getPostid(), -1);
	}

}
