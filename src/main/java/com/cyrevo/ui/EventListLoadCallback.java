/*
 * Handles the first-page reply: it ends the header refresh and the loading view, parses the JSON
 * into the activity's events field and hands that list to the adapter; a failure shows the message
 * and the load-failure view.
 */
package com.cyrevo.ui;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * First page (and pull-down refresh) of EventsListActivity: the reply is a JSON array of events.
 */
class EventListLoadCallback implements ICallback {

	final EventsListActivity activity;

	EventListLoadCallback(EventsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object obj) {
		activity.headerRight.setVisibility(View.VISIBLE);
		activity.pullRefreshView.onHeaderRefreshComplete();
		activity.hideLoading();
		activity.events = CommonUtils2.createGson().fromJson(obj.toString(),
				new TypeToken<ArrayList<EventsEntity>>() {
				}.getType());
		// A null parse still overwrites activity.events, but the adapter keeps its rows.
		if (activity.events != null) {
			activity.adapter.setEvents(activity.events);
		}
	}

	@Override
	public void fail(String msg) {
		activity.pullRefreshView.onHeaderRefreshComplete();
		CommonUtils2.showToast(activity.self, msg);
		activity.showLoadFail();
	}
}
