/*
 * Dispatches taps in the club detail action menu, closing the menu before acting.
 */
package com.cyrevo.club;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.StringUtils;

class ClubDetailMenuClickListener implements AdapterView.OnItemClickListener {
	final ClubDetailActivity activity;

	ClubDetailMenuClickListener(ClubDetailActivity clubdetailactivity) {

		activity = clubdetailactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		activity.actionMenu.dismiss();
		// Position 0 opens ClubEwmActivity for this club, 1 shares, and 2 leaves the club; other
		// positions do nothing.
		switch (i) {
		case 0:
			ClubEwmActivity.start(activity.activity, "club",
					activity.clubId);
			break;
		case 1:
			// Sharing needs loaded club details. Without a cached shareUrl, it asks the server for
			// one, and ClubDetailAddrCallback stores it and shares when the reply arrives.
			if (activity.clubDetail != null) {
				// Share directly when the share address is already known
				if (StringUtils.isNotBlank(activity.shareUrl)) {
					activity.share();
					break;
				}
				HttpGetRequestUser.getAddr(activity.activity, "", "",
						activity.clubId, new ClubDetailAddrCallback(this));
			}
			break;
		case 2:
			activity.leaveClub();
			break;
		default:
			break;
		}
	}
	
}
