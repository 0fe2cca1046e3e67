/*
 * Handles a load-more request from MessageReplyListActivity, appending the parsed
 * MessageReplyEntity page after the replies already shown.
 */
package com.cyrevo.message;

import com.cyrevo.entity.MessageReplyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ReplyListRefreshCallback implements ICallback{

	final MessageReplyListActivity activity;

	ReplyListRefreshCallback(MessageReplyListActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void success(Object res) {
		// Cleared in both outcomes so onFooterRefresh no longer sees a request in flight and sends
		// the next one.
		activity.loading = false;
		activity.hideLoading();
		activity.refreshView.onFooterRefreshComplete();
		ArrayList<MessageReplyEntity> noteEntities = CommonUtils2.createGson().fromJson(res.toString(),new ReplyListRefreshTypeToken(this).getType());
		// addReplies keeps existing rows; ReplyListLoadCallback is the path that replaces them.
		activity.adapter.addReplies(noteEntities);
	}

	@Override
	public void fail(String error) {
		activity.loading = false;
		activity.showLoadFail();
		CommonUtils2.showToast(activity.activity, error);
		activity.refreshView.onFooterRefreshComplete();
	}
}
