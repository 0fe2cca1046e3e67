/*
 * Loads the user's tasks for TaskMyListActivity: one response holds two lists, doing and finish,
 * which fill unfinishedAdapter and finishedAdapter. Both outcomes leave the loading state through
 * hideLoading or showLoadFail and end the header refresh; failure also shows the message.
 */
package com.cyrevo.ui;

import com.google.gson.Gson;
import com.cyrevo.entity.TaskEntity;
import com.cyrevo.entity.TaskMyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 社团任务我的任务列表Callback。
 *
 */
@SuppressWarnings("all") class TaskMyListCallback implements ICallback {
	
	final TaskMyListActivity activity;
	
	TaskMyListCallback(TaskMyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		activity.hideLoading();
		activity.pullRefreshView.onHeaderRefreshComplete();
		Gson gson = CommonUtils2.createGson();
		Type myTaskType = new TaskMyListTypeToken().getType();
		TaskMyEntity myEntities = gson.fromJson(object.toString(),
				myTaskType);
		ArrayList<TaskEntity> unfinishedEntities = myEntities.getDoing();
		ArrayList<TaskEntity> finishedEntities = myEntities.getFinish();
		// Both adapters are replaced on every success, so a refresh drops any rows missing from
		// the new response.
		activity.unfinishedAdapter.setTasks(unfinishedEntities);
		activity.finishedAdapter.setTasks(finishedEntities);
	}

	@Override
	public void fail(String message) {
		CommonUtils2.showToast(activity.self, message);
		activity.showLoadFail();
		activity.pullRefreshView.onHeaderRefreshComplete();
	}

}
