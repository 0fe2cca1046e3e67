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

	DeleteReplyCallback(DeleteConfirmListener parent, ReplyListAdapter.ViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
	}

	@Override
	public void success(Object obj) {
		// The position is read again from the tag when the response arrives, not taken from click
		// time.
		int position = (Integer) holder.subUserTv.getTag();
		// position is a primitive int, so this removes by index, not by object.
		parent.parent.adapter.subReplies.remove(position);
		parent.parent.adapter.notifyDataSetChanged();
	}

	@Override
	public void fail(String obj) {
		CommonUtils2.showToast((Activity) parent.parent.adapter.context, obj);
	}

}
