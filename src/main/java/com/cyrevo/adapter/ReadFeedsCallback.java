/*
 * Callback for the read request sent when a reply row is tapped; it ignores both success and
 * failure.
 */
package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;

class ReadFeedsCallback implements ICallback {
	final ReplyItemClickListener parent;

	ReadFeedsCallback(ReplyItemClickListener holder) {
		this.parent = holder;
	}

	@Override
	public void success(Object data) {

	}
	@Override
	public void fail(String errCode) {

	}
}
