package com.cyrevo.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 搜索学校数据变化时回调处理。
 *
 */
class SchoolSearchWatcher implements TextWatcher {
	
	final SelectSchoolActivity activity;
	
	SchoolSearchWatcher(SelectSchoolActivity activity) {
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
		// Each non-empty edit reloads the views, and the keyboard stays up for the next
		// character. Clearing the text does nothing.
		if (false == TextUtils.isEmpty(s)) {
			activity.initViews();
		}
	}

}
