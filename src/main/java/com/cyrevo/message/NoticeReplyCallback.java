/*
 * Ends a notice reply sent from MessageNotifyDetailActivity: the progress dialog closes in both
 * outcomes; success shows a toast and leaves the screen, while failure shows the error and stays
 * so the user can retry.
 */
package com.cyrevo.message;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class NoticeReplyCallback implements ICallback{

	final MessageNotifyDetailActivity activity;
	
	NoticeReplyCallback(MessageNotifyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object res) {
		activity.progressDialog.dismiss();
		CommonUtils2.showToast(activity.activity, "提交成功！");
    	CommonUtils2.goBackWithAnimation(activity.activity);
	}

	@Override
	public void fail(String error) {
		activity.progressDialog.dismiss();
		CommonUtils2.showToast(activity.activity, error);
	}

}
