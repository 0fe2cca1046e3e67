package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;

class DeleteFeedsCallback implements ICallback {
	final DeleteClickListener parent;

	DeleteFeedsCallback(DeleteClickListener holder,MessageReplyAdapter.ReplyViewHolder holder2) {
		this.parent = holder;
		this.holder = holder2;
	}
	private final MessageReplyAdapter.ReplyViewHolder holder;
	@Override
	public void success(Object data) {
		// The index is read again from the tag when the reply arrives, not when the request was
		// made.
		int index = (Integer)holder.timeText.getTag();
    	// index is a primitive int, so remove(int) is called and removes by position rather than
    	// by object.
    	parent.parent.adapter.mReplies.remove(index);
    	parent.parent.adapter.notifyDataSetChanged();
	}
	@Override
	public void fail(String errCode) {
		
	}
}
