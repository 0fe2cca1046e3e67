package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Removes the deleted sub-reply from the local list once the server confirms.
 */
class DeleteReplyCallback implements ICallback {

	final DeleteConfirmListener parent;
	private final ReplyListAdapter.ViewHolder holder;
	private final Object reply;

	DeleteReplyCallback(DeleteConfirmListener parent, ReplyListAdapter.ViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
		// The sub-reply is taken when the deletion is confirmed, since the row view may be rebound
		// before the response arrives.
		this.reply = parent.parent.adapter.subReplies.get((Integer) holder.subUserTv.getTag());
	}

	@Override
	public void success(Object obj) {
		// Removes the sub-reply captured at confirm time, by object rather than by index.
		parent.parent.adapter.subReplies.remove(reply);
		parent.parent.adapter.notifyDataSetChanged();
	}

	@Override
	public void fail(String obj) {
		CommonUtils2.showToast((Activity) parent.parent.adapter.context, obj);
	}

}
