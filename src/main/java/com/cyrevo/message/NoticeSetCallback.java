/*
 * Receives the noticeSets result for MessageNotifyDetailActivity; both success and failure leave
 * the screen unchanged.
 */
package com.cyrevo.message;

import com.cyrevo.http.ICallback;

class NoticeSetCallback implements ICallback{

	final MessageNotifyDetailActivity activity;
	
	NoticeSetCallback(MessageNotifyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object res) {
	}

	@Override
	public void fail(String error) {
	}

}
