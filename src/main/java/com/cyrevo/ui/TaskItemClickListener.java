/*
 * Opens TaskAddActivity for the tapped task, passing the list screen's type and clubId along with
 * the task and false.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.TaskEntity;

/**
 * 任务列表项回调。
 *
 */
class TaskItemClickListener implements AdapterView.OnItemClickListener {
	
	final TaskListActivity activity;
	
	TaskItemClickListener(TaskListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The task is taken from the adapter by position, so it matches the row shown.
		TaskEntity task = activity.adapter
				.getEntity(position);
		TaskAddActivity.start(activity.self, activity.type,
				activity.clubId, task, false);
	}
}
