/*
 * Handles the first page or a refresh of TaskListActivity: both outcomes end the loading state and
 * the pull-down refresh, and a parsed response replaces the rows and may reveal the add button.
 */
package com.cyrevo.ui;

import android.view.View;

import com.google.gson.Gson;
import com.cyrevo.entity.TaskEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;

/**
 * 任务列表回调。
 *
 */
@SuppressWarnings("all")
class TaskListCallback implements ICallback {
	
	final TaskListActivity activity;
	
	TaskListCallback(TaskListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		activity.hideLoading();
		activity.pullRefreshView.onHeaderRefreshComplete();
		Gson gson = CommonUtils2.createGson();
		Type objectWap = new TaskListTypeToken().getType();
		activity.taskEntityWap = gson.fromJson(object.toString(),
				objectWap);
		// A null parse leaves taskEntityWap null and the old rows in place.
		if (null != activity.taskEntityWap) {
			String[] p = activity.taskEntityWap.getPrivates();
			if (null != p && p.length > 0) {
				// Any "add" entry in the privates array shows headerRight; nothing here hides it,
				// so it stays visible after later refreshes.
				for (String s : p) {
					//判断是否有add 权限
					if ("add".equals(s)) {
						activity.headerRight.setVisibility(View.VISIBLE);
					}
				}
			}
			activity.adapter.setTasks(activity.taskEntityWap
					.getData());
		}
	}

	@Override
	public void fail(String message) {
		activity.showLoadFail();
		activity.pullRefreshView.onHeaderRefreshComplete();
	}

}
