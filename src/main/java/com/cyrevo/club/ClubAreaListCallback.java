/*
 * Handles the reply to the college list request for the area screen. Failure toasts the message
 * and shows the load-failure view. Success hides loading, shows the right header control and
 * stores the parsed list.
 */
package com.cyrevo.club;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubAreaListCallback implements ICallback {
	final ClubAreaSetActivity activity;

	ClubAreaListCallback(ClubAreaSetActivity clubAreaSetActivity) {

		activity = clubAreaSetActivity;
	}

	@Override
	public void fail(String s) {
		CommonUtils2.showToast(activity.activity, s);
		activity.showLoadFail();
	}

	@Override
	public void success(Object obj) {
		activity.hideLoading();
		activity.headerRight.setVisibility(0);
		activity.colleges = (ArrayList) CommonUtils2
				.createGson().fromJson(obj.toString(),
						new CollegeListTypeToken(this).getType());
		// Gson can yield null here, so the network tips check runs only for a present, non-empty
		// list.
		if (activity.colleges != null && activity.colleges.size() > 0)
			activity.checkNetworkTipsBar();
	}
}
