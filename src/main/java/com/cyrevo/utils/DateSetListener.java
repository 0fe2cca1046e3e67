package com.cyrevo.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Writes the picked date into the target as "yyyy-MM-dd"; callers send its first four
 * characters as the year.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

	private final TextView target;

	DateSetListener(TextView target) {
		this.target = target;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based.
		target.setText(String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
