/*
 * Enables the event detail send button only while the input has text. Empty input makes it
 * unclickable with the radius_input_bg background. Any text makes it clickable with the blue
 * background. The text color is the same in both states, and only onTextChanged does anything.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jalterio.cn.R;

class EventsTextWatcher implements TextWatcher {

	final EventsDetailActivity activity;

	EventsTextWatcher(EventsDetailActivity activity){
		this.activity = activity;
	}
	/**
	 * NewApi is suppressed for View.setBackground, which was added in API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onTextChanged(CharSequence s, int start, int arg2, int arg3) {
		// TextUtils.isEmpty counts null or zero length as empty, so whitespace alone still enables
		// the button.
		if (TextUtils.isEmpty(s)) {
			activity.sendBtn.setClickable(false);
			activity.sendBtn.setTextColor(activity.getResources().getColor(R.color.black2));
			activity.sendBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_input_bg));
		} else {
			activity.sendBtn.setClickable(true);
			activity.sendBtn.setTextColor(activity.getResources().getColor(R.color.black2));
			activity.sendBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_input_blue));
		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}
}
