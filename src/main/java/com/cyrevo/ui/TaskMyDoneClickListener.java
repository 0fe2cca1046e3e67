/*
 * Opens TaskAddActivity for a task tapped in the finished list, passing the screen's type and
 * clubId and false.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.TaskEntity;

/**
 * 社团任务我的任务已完成项回调。
 *
 */
class TaskMyDoneClickListener implements AdapterView.OnItemClickListener {

	final TaskMyListActivity activity;
	
	TaskMyDoneClickListener(TaskMyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// This listener must be attached to the finished list view, since position is read from
		// finishedAdapter alone.
		TaskEntity task = activity.finishedAdapter.getTaskAt(position);
		TaskAddActivity.start(activity.self, activity.type, activity.clubId, task, false);
	}
}
