package com.cyrevo.club;

import android.view.View;

import com.jalterio.cn.R;

/**
 * The type Set option click listener.
 */
class SetOptionClickListener implements View.OnClickListener {
	private final ClubFrameworkSetActivity activity;

	/**
	 * Instantiates a new Set option click listener.
	 *
	 * @param activity the activity
	 */
	SetOptionClickListener(ClubFrameworkSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// three_btn turns on edit mode before rebuilding the header; two_btn saves; any other id
		// is ignored.
		switch (v.getId()) {
		case R.id.three_btn:
			activity.editFlag = true;
			activity.bindHeaderViews();
			break;
		case R.id.two_btn:
			activity.saveInput();
			break;
		default:
			break;
		}
	}
}
