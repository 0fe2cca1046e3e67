package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Completes the removal request sent by ClubLeaveConfirmListener. On success it returns RESULT_OK
 * with the activity's position under "data" and closes the screen. On failure it shows a toast and
 * stays.
 */
class ClubLeaveCallback implements ICallback {

	final ClubLeaveConfirmListener callback;
	
	ClubLeaveCallback(ClubLeaveConfirmListener callback) {
		this.callback = callback;
	}
	
	@Override
	public void success(Object result) {
		callback.activity.loadingDialog.dismiss();
		// The launching intent is reused to carry the result back.
		Intent intent = callback.activity.getIntent();
		intent.putExtra("data", callback.activity.position);
		callback.activity.setResult(Activity.RESULT_OK, intent);
		callback.activity.finish();
	}
	
	@Override
	public void fail(String result) {
		callback.activity.loadingDialog.dismiss();
		CommonUtils2.showToast(callback.activity, result);
	}
	
}
