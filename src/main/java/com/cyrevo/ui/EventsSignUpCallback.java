/*
 * Ends a sign-up request on the event detail screen. Either outcome closes the loading dialog.
 * Success then shows a fixed confirmation toast, and failure shows the message.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class EventsSignUpCallback implements ICallback {

	final EventsDetailActivity activity;

	EventsSignUpCallback(EventsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void success(Object obj) {
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, "报名成功！");
	}

	@Override
	public void fail(String msg) {
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, msg);
	}
}
