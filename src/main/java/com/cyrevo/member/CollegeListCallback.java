/*
 * Receives the college list for MemberTakeNewAddActivity. Success hides loading, shows the right
 * header button and stores the parsed list in colleges. It calls checkNetworkTipsBar only when the
 * list has entries. Failure shows a toast and the load-failed state.
 */
package com.cyrevo.member;

import android.view.View;

import com.google.gson.Gson;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class CollegeListCallback implements ICallback {

	final MemberTakeNewAddActivity activity;
	
	CollegeListCallback(MemberTakeNewAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.hideLoading();
		// The button appears on every successful reply, even one with an empty list.
		activity.headerRight.setVisibility(View.VISIBLE);
		Gson gson = CommonUtils2.createGson();
		activity.colleges = gson.fromJson(result.toString(), new CollegeListTypeToken(this).getType());
		if (activity.colleges != null && activity.colleges.size() > 0) {
			activity.checkNetworkTipsBar();
		}
	}
	
	@Override
	public void fail(String result) {
		CommonUtils2.showToast(activity.activity, result);
		activity.showLoadFail();
	}
	
}
