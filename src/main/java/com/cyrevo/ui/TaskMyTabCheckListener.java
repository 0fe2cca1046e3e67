/*
 * Switches TaskMyListActivity between its two task lists: radio0 shows the unfinished list and
 * radio1 the finished one, each time hiding the other.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.jalterio.cn.R;

/**
 * 切换导航。
 *
 */
class TaskMyTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final TaskMyListActivity activity;
	
	TaskMyTabCheckListener(TaskMyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio0:
			activity.unfinishedListView.setVisibility(View.VISIBLE);
			activity.finishedListView.setVisibility(View.GONE);
			break;
		
		case R.id.radio1:
			activity.unfinishedListView.setVisibility(View.GONE);
			activity.finishedListView.setVisibility(View.VISIBLE);
			break;

		// Any other id changes nothing, leaving whichever list was visible.
		default:
			break;
		}
	}
}
