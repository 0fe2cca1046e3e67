/*
 * Receives the event's share link. It stores its string form in shareUrl before calling
 * shareEvent, so that call sees the new value. A failure only shows the message as a toast.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class EventsInfoCallback implements ICallback {

	final EventsDetailActivity activity;

	EventsInfoCallback(EventsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void success(Object obj) {
		activity.shareUrl = obj.toString();
		activity.shareEvent();
	}

	@Override
	public void fail(String msg) {
		CommonUtils2.showToast(activity.activity, msg);
	}

}
