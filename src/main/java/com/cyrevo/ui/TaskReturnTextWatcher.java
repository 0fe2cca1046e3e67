/*
 * Styles the header action of TaskReturnActivity from the input: any text makes it white and
 * visible, while empty input switches it to color_bb.
 */
package com.cyrevo.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jalterio.cn.R;

/**
 * 内容变更监听器。
 *
 */
class TaskReturnTextWatcher implements TextWatcher {
	
	final TaskReturnActivity activity;
	
	TaskReturnTextWatcher(TaskReturnActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (!TextUtils.isEmpty(s)) {
			activity.headerRight.setTextColor(activity.getResources().getColor(R.color.white));
			activity.headerRight.setVisibility(View.VISIBLE);
		} else {
			// Empty input only changes the color; the button is not hidden again, so once text has
			// appeared it stays visible.
			activity.headerRight.setTextColor(activity.getResources().getColor(R.color.color_bb));
		}
		
	}

}
