/*
 * Closes the event detail screen after a delete succeeds. It returns RESULT_OK and puts
 * activity.position under "data" in the launching intent. A failure only closes the loading
 * dialog.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.http.ICallback;

class EventsDeleteCallback implements ICallback {

	final EventsDetailActivity activity;

	EventsDeleteCallback(EventsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void success(Object obj) {
		activity.loadingDialog.dismiss();
		Intent intent = activity.getIntent();
		intent.putExtra("data", activity.position);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void fail(String msg) {
		activity.loadingDialog.dismiss();
	}

}
