package com.cyrevo.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * Writes the picked date into one of EventsEditorActivity's date views as "yyyy年M月d日", the form
 * initDateTime writes and TimeUtils.c(String) reads back at submit.
 */
class EventDateSetListener implements DatePickerDialog.OnDateSetListener {

	final EventsEditorActivity activity;
	private final TextView dateView;

	EventDateSetListener(EventsEditorActivity activity, TextView dateView) {
		this.activity = activity;
		this.dateView = dateView;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based.
		dateView.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
	}
}
