/*
 * Ends a task submission from TaskAddActivity without leaving it: success dismisses the dialog and
 * replaces the header text, failure dismisses it and shows the message.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * 任务提交信息回调。
 *
 */
@SuppressWarnings("all")
class TaskSubmitCallback implements ICallback {
	
	final TaskAddActivity activity;
	
	TaskSubmitCallback(TaskAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		activity.loadingDialog.dismiss();
		activity.headerRight.setText("已完成");
	}

	@Override
	public void fail(String message) {
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.self, message);
	}

}
