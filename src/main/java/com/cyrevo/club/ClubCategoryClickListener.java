/*
 * Applies the category picked in ClubSetActivity's type popup: it closes the popup, maps the
 * tapped button to a category number and its label string, and shows that label in typeText.
 */
package com.cyrevo.club;

import android.view.View;

import com.jalterio.cn.R;

/**
 * The type Club category click listener.
 */
class ClubCategoryClickListener implements View.OnClickListener {
	private final ClubSetActivity activity;

	/**
	 * Instantiates a new Club category click listener.
	 *
	 * @param activity the activity
	 */
	ClubCategoryClickListener(ClubSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.typePopup.dismiss();
		// one_btn, two_btn and three_btn give clubType 1, 2 and 3. Any other id keeps the previous
		// pendingUrl and clubType, so typeText just re-shows the earlier label.
		switch (view.getId()) {
		case R.id.one_btn:
			activity.pendingUrl = activity.getResources().getString(
					R.string.community_set_xst);
			activity.clubType = 1;
			break;
		case R.id.two_btn:
			activity.pendingUrl = activity.getResources().getString(
					R.string.community_set_yst);
			activity.clubType = 2;
			break;
		case R.id.three_btn:
			activity.pendingUrl = activity.getResources().getString(
					R.string.community_set_bjst);
			activity.clubType = 3;
			break;
		}
		activity.typeText.setText(activity.pendingUrl);
	}
}
