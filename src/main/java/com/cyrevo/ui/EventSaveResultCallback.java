package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.entity.EventsEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * Reply of activity&ac=addact / edit. A new event comes back as the event object and is returned
 * to the caller under "data" (EventsListActivity puts it on top); an edit answers only a message,
 * and the caller (EventsDetailActivity) loads the event again.
 */
class EventSaveResultCallback implements ICallback {

	final EventsEditorActivity activity;

	EventSaveResultCallback(EventsEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object obj) {
		activity.progressDialog.dismiss();
		Intent intent = activity.getIntent();
		if (!activity.isEdit) {
			EventsEntity event = CommonUtils2.createGson().fromJson(obj.toString(), EventsEntity.class);
			intent.putExtra("data", event);
		}
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void fail(String msg) {
		activity.progressDialog.dismiss();
		CommonUtils2.showToast(activity.activity, msg);
	}
}
