/*
 * Opens TaskAddActivity for a task tapped in the unfinished list, passing the screen's type and
 * clubId and false.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.TaskEntity;

/**
 * 社团任务我的任务未完成项回调。
 *
 */
class TaskMyItemClickListener implements AdapterView.OnItemClickListener {

	final TaskMyListActivity activity;
	
	TaskMyItemClickListener(TaskMyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// This listener must be attached to the unfinished list view, since position is read from
		// unfinishedAdapter alone.
		TaskEntity task = activity.unfinishedAdapter.getTaskAt(position);
		TaskAddActivity.start(activity.self, activity.type, activity.clubId, task, false);
	}
}
