/*
 * Handles saving a task from TaskAddActivity: success parses the returned TaskEntity, returns it
 * as the "data" result and closes the screen; failure shows the message and keeps the form open.
 */
package com.cyrevo.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.cyrevo.entity.TaskEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;

/**
 * 任务保存回调。
 *
 */
@SuppressWarnings("all")
class TaskSaveCallback implements ICallback {
	
	final TaskAddActivity activity;
	
	TaskSaveCallback(TaskAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		// Both paths dismiss loadingDialog and make headerRight clickable again; here this happens
		// before parsing, on failure after the toast.
		activity.loadingDialog.dismiss();
		activity.headerRight.setClickable(true);
		Gson gson = CommonUtils2.createGson();
		Type taskSingle = new TaskSaveTypeToken().getType();
		TaskEntity taskEntity = gson.fromJson(object.toString(),
				taskSingle);
		Intent i = activity.getIntent();
		i.putExtra("data", taskEntity);
		activity.setResult(activity.RESULT_OK, i);
		activity.finish();
	}

	@Override
	public void fail(String message) {
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.self, message);
		activity.headerRight.setClickable(true);
	}

}
