/*
 * Ends the join request from MemberInfoActivity. Both outcomes close the loading dialog and make
 * the bottom button clickable again. Success shows a confirmation toast, returns RESULT_OK and
 * closes the screen; failure shows the server message and keeps the screen open.
 */
package com.cyrevo.member;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubJoinCallback implements ICallback {

	final MemberInfoActivity activity;
	
	ClubJoinCallback(MemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.loadingDialog.dismiss();
		activity.bottomButton1.setClickable(true);
		CommonUtils2.showToast(activity, "加入成功！");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	
	@Override
	public void fail(String result) {
		activity.loadingDialog.dismiss();
		activity.bottomButton1.setClickable(true);
		CommonUtils2.showToast(activity, result);
	}
	
}
