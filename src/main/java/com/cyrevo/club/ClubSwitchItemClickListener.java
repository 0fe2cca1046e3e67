/*
 * Item-click handler for ClubSwitchActivity. Its method body is empty, so tapping a row triggers
 * nothing here.
 */
package com.cyrevo.club;

import android.view.View;
import android.widget.AdapterView;

class ClubSwitchItemClickListener implements AdapterView.OnItemClickListener {
	private final ClubSwitchActivity activity;

	ClubSwitchItemClickListener(ClubSwitchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
