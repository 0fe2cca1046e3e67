package com.cyrevo.ui;

import com.cyrevo.entity.EventsEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class EventsRefreshCallback implements ICallback {

	final EventsDetailActivity activity;

	EventsRefreshCallback(EventsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void success(Object obj) {
		// Both outcomes reset allTalksLoaded and end the footer refresh.
		activity.allTalksLoaded = false;
		activity.pullRefreshView.onFooterRefreshComplete();
		// activity.event is replaced by the parsed result, even when it is null. Its talks are the
		// next page, older than the last one shown.
		activity.event = (EventsEntity) CommonUtils2.createGson().fromJson(obj.toString(), new EventsRefreshTypeToken(this).getType());
		if(activity.event != null){
			activity.talkListAdapter.addTalks(activity.event.getTalk().getData());
		}
		
		
	}

	@Override
	public void fail(String msg) {
		activity.allTalksLoaded = false;
		activity.pullRefreshView.onFooterRefreshComplete();
		CommonUtils2.showToast(activity.activity, msg);
	}
}
