/*
 * Returns the tapped college to whoever started SelectCollegeActivity, storing it under
 * "collegeInfoEntity" in the activity's own launching intent, then closes the screen.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.CollegeInfoEntity;

/**
 * 学校列表点击事件监听器。
 */
class CollegeItemClickListener implements AdapterView.OnItemClickListener {
	
	final SelectCollegeActivity activity;
	
	CollegeItemClickListener(SelectCollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.colleges directly, so that list must be the one the adapter
		// shows, which CollegeListCallback keeps true by setting both from the same list.
		CollegeInfoEntity collegeInfoEntity= activity.colleges.get(position);
		Intent i = activity.getIntent();
		i.putExtra("collegeInfoEntity", collegeInfoEntity);
		activity.setResult(activity.RESULT_OK, i);
		activity.finish();
	}
	
}
