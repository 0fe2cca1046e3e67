/*
 * Handles a further page of TaskListActivity: it ends the footer refresh, clears isLastPage in
 * both outcomes, and on success appends the page's tasks after the existing rows with addTasks.
 */
package com.cyrevo.ui;

import com.google.gson.Gson;
import com.cyrevo.entity.TaskEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;

/**
 * 任务列表更多数据回调。
 *
 */
@SuppressWarnings("all")
class TaskMoreCallback implements ICallback {
	
	final TaskListActivity activity;
	
	TaskMoreCallback(TaskListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		activity.pullRefreshView.onFooterRefreshComplete();
		activity.isLastPage = false;
		
		Gson gson = CommonUtils2.createGson();
		// The response uses the same wrapper type as the first page, but only its data is read;
		// privates are not checked here.
		Type objectMore = new TaskMoreTypeToken()
				.getType();
		TaskEntityWap wapMore = gson.fromJson(
				object.toString(), objectMore);
		activity.adapter.addTasks(wapMore.getData());
	}

	@Override
	public void fail(String message) {
		activity.pullRefreshView.onFooterRefreshComplete();
		activity.isLastPage = false;
	}

}
