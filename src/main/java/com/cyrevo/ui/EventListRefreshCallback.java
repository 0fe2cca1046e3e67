package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * Next page of EventsListActivity (pull-up), appended to the list. loadingMore is cleared on both
 * paths so the next pull can ask again.
 */
class EventListRefreshCallback implements ICallback {

	final EventsListActivity activity;

	EventListRefreshCallback(EventsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object obj) {
		activity.pullRefreshView.onFooterRefreshComplete();
		activity.loadingMore = false;
		ArrayList<EventsEntity> more = CommonUtils2.createGson().fromJson(obj.toString(),
				new TypeToken<ArrayList<EventsEntity>>() {
				}.getType());
		activity.adapter.addEvents(more);
	}

	@Override
	public void fail(String msg) {
		activity.pullRefreshView.onFooterRefreshComplete();
		activity.loadingMore = false;
		CommonUtils2.showToast(activity.self, msg);
	}
}
