/*
 * Handles the first-page reply: it clears the loading view, ends the header refresh, keeps the
 * parsed talks on the activity and passes them to the adapter. A failure shows the load-failure
 * view and the message instead.
 */
package com.cyrevo.ui;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * First page of a subject's talks for CommentThemeListActivity.
 */
class TalkSubjectLoadCallback implements ICallback {

	final CommentThemeListActivity activity;

	TalkSubjectLoadCallback(CommentThemeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object obj) {
		activity.hideLoading();
		activity.refreshView.onHeaderRefreshComplete();
		activity.talks = CommonUtils2.createGson().fromJson(obj.toString(),
				new TypeToken<ArrayList<TalkEntity>>() {
				}.getType());
		// A null or empty page leaves the adapter's current rows in place.
		if (activity.talks != null && activity.talks.size() > 0) {
			activity.adapter.setTalks(activity.talks);
		}
	}

	@Override
	public void fail(String msg) {
		activity.showLoadFail();
		CommonUtils2.showToast(activity.activity, msg);
		activity.refreshView.onHeaderRefreshComplete();
	}
}
