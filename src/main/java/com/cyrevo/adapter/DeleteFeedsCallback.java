package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;

class DeleteFeedsCallback implements ICallback {
	final DeleteClickListener parent;

	DeleteFeedsCallback(DeleteClickListener holder,MessageReplyAdapter.ReplyViewHolder holder2) {
		this.parent = holder;
		this.holder = holder2;
		this.index = (Integer)holder2.timeText.getTag();
	}
	private final MessageReplyAdapter.ReplyViewHolder holder;
	private final int index;
	@Override
	public void success(Object data) {
		// The index was read from the tag when the request was made, not when the reply
		// arrives.
    	// index is a primitive int, so remove(int) is called and removes by position rather than
    	// by object.
    	parent.parent.adapter.mReplies.remove(index);
    	parent.parent.adapter.notifyDataSetChanged();
	}
	@Override
	public void fail(String errCode) {
		
	}
}
