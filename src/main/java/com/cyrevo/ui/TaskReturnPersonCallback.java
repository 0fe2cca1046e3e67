/*
 * Finishes a task feedback submission on TaskReturnActivity: success parses the returned person,
 * hands it back as the "data" result and closes the screen, while failure shows the message and
 * stays. Both outcomes dismiss the dialog and make headerRight clickable again.
 */
package com.cyrevo.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;

/**
 * 提交任务反馈后回调处理。
 *
 */
class TaskReturnPersonCallback implements ICallback {
	
	final TaskReturnActivity activity;

	TaskReturnPersonCallback(TaskReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		activity.progressDialog.dismiss();
		activity.headerRight.setClickable(true);
		Gson gson = CommonUtils2.createGson();
		// TaskReturnTextPersonTypeToken and TaskReturnPersonTypeToken both describe PersonEntity,
		// so either yields the same type.
		Type personType = new TaskReturnTextPersonTypeToken().getType();
		PersonEntity personEntity = gson.fromJson(object.toString(),
				personType);
		Intent i = activity.getIntent();
		i.putExtra("data", personEntity);
		activity.setResult(activity.RESULT_OK, i);
		activity.finish();
	}

	@Override
	public void fail(String message) {
		activity.progressDialog.dismiss();
		activity.headerRight.setClickable(true);
		CommonUtils2.showToast(activity.activity, message);
	}

}
