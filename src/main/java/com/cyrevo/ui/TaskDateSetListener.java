/*
 * Shows the picked deadline in the given TextView and derives TaskAddActivity.deadline from that
 * same text.
 */
package com.cyrevo.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyrevo.utils.TimeUtils;

/**
 * 选择任务完成时间时回调处理。
 *
 */
class TaskDateSetListener implements DatePickerDialog.OnDateSetListener {

		private final TextView dateView;
		
		final TaskAddActivity activity;
		
		TaskDateSetListener(TaskAddActivity activity, TextView dateView) {
			this.activity = activity;
			this.dateView = dateView;
		}
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// DatePicker months are zero-based, hence the +1: monthOfYear 0 is shown as 1. The
			// text must be set first, since the deadline is parsed from it with "00:00" appended.
			dateView.setText(year+"年"+(monthOfYear+1)+"月"+dayOfMonth+"日"); 
			activity.deadline = TimeUtils.parseDate(dateView.getText().toString()+"00:00");
		}
		
	}
