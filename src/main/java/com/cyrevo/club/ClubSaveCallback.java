/*
 * Completes a club save in ClubSetActivity. On success it closes the progress dialog, broadcasts
 * "change_main_state" with index 7, the logo path and the club name, then returns RESULT_OK and
 * finishes. On failure it closes the dialog and toasts the message.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubSaveCallback implements ICallback {
	private final ClubSetActivity activity;
	private final String clubName;

	ClubSaveCallback(ClubSetActivity activity, String clubName) {
		this.activity = activity;
		this.clubName = clubName;
	}

	@Override
	public void success(Object object) {
		activity.progressDialog.dismiss();
		Intent intent = new Intent("change_main_state");
		intent.putExtra("index", 7);
		intent.putExtra("logo", activity.logoPath);
		intent.putExtra("clubname", clubName);
		activity.sendBroadcast(intent);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void fail(String object) {
		activity.progressDialog.dismiss();
		CommonUtils2.showToast(activity.activity, object);
	}
}
