/*
 * Handles the first-page reply request from MessageReplyListActivity, which is sent on create and
 * on each pull-down.
 */
package com.cyrevo.message;

import com.cyrevo.entity.MessageReplyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ReplyListLoadCallback implements ICallback{

	final MessageReplyListActivity activity;
	
	ReplyListLoadCallback(MessageReplyListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object res) {
		activity.hideLoading();
		activity.refreshView.onHeaderRefreshComplete();
		ArrayList<MessageReplyEntity> noteEntities = CommonUtils2.createGson().fromJson(res.toString(),new ReplyListLoadTypeToken(this).getType());
		// setReplies replaces the whole list, unlike addReplies in the footer callback.
		activity.adapter.setReplies(noteEntities);
	}

	@Override
	public void fail(String error) {
		// The failure view and toast appear, and the header refresh still completes so another
		// pull-down can retry.
		activity.showLoadFail();
		CommonUtils2.showToast(activity.activity, error);
		activity.refreshView.onHeaderRefreshComplete();
	}
	
}
