/*
 * Acts on a choice in the area options popup, which AreaItemClickListener opens after storing
 * currentArea and areaIndex. The popup is dismissed first. With a current area, row 0 opens
 * ClubAreaSetActivity to edit it, and row 1 sends a club-areas request with its id; the
 * AreaCallback for that request then removes the area locally.
 */
package com.cyrevo.club;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.http.HttpGetRequestClub;

/**
 * Area menu item click listener.
 */
class AreaMenuItemClickListener implements AdapterView.OnItemClickListener {
	final ClubFrameworkSetActivity activity;

	/**
	 * Instantiates a new Area menu item click listener.
	 *
	 * @param activity the activity
	 */
	AreaMenuItemClickListener(ClubFrameworkSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.optionsPopup.dismiss();
		if (null != activity.currentArea) {
			// Positions other than 0 and 1 do nothing beyond closing the popup.
			switch (position) {
			case 0:
				ClubAreaSetActivity.start(activity.context5, activity.clubId,
						activity.currentArea.getValue(),
						activity.currentArea.getId(),
						activity.currentArea.getCologe(), false);
				break;
			case 1:
				HttpGetRequestClub.clubAreas(activity.context5,
						activity.clubId, null, activity.currentArea.getId(),
						null, new AreaCallback(this));
				break;
			}
		}
	}
}
