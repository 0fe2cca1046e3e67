package com.cyrevo.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.TextView;

/**
 * Writes the picked time into one of EventsEditorActivity's time views as "HH:mm", zero-padded
 * through the activity's hourText and minuteText as initDateTime does.
 */
class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final EventsEditorActivity activity;
	private final TextView timeView;

	EventTimeSetListener(EventsEditorActivity activity, TextView timeView) {
		this.activity = activity;
		this.timeView = timeView;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.hourText = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
		activity.minuteText = minute < 10 ? "0" + minute : minute + "";
		timeView.setText(activity.hourText + ":" + activity.minuteText);
	}
}
