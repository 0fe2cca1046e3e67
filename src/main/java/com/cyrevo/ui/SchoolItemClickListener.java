/*
 * Hands the tapped school back from SelectSchoolActivity in one of two ways chosen by
 * singleSelect, then finishes the screen; position indexes activity.schools, which must match the
 * adapter rows.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.SchoolInfoEntity;

/**
 * 用户点击学校回调处理。
 *
 */
class SchoolItemClickListener implements AdapterView.OnItemClickListener {

		final SelectSchoolActivity activity;
		
		SchoolItemClickListener(SelectSchoolActivity activity) {
			this.activity = activity;
		}
	
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			SchoolInfoEntity schoolInfoEntity = activity.schools.get(position);
			if (activity.singleSelect){
				// In single-select mode the school goes out as a "change_main_state" broadcast
				// with index 11, and no activity result is set.
				Intent intent = new Intent("change_main_state");
				intent.putExtra("index", 11);
				intent.putExtra("data", schoolInfoEntity);
				activity.activity.sendBroadcast(intent);
				activity.finish();
			} else {
				Intent i = activity.getIntent();
				i.putExtra("SchoolInfoEntity", schoolInfoEntity);
				activity.setResult(activity.RESULT_OK, i);
				activity.finish();
			}
		}
		
	}
