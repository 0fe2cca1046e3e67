/*
 * Handles the reply to the first-page favorites request of MyAttentionListActivity. On success it
 * ends the header refresh, hides the loading view, parses the JSON into a list of EventsEntity and
 * hands that list to the adapter. On failure it ends the refresh, shows the message and shows the
 * load-failure view.
 */
package com.cyrevo.my;

import android.view.View;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class AttentionListCallback implements ICallback
{
	final MyAttentionListActivity activity;

	AttentionListCallback(MyAttentionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
                 activity.headerRight.setVisibility(View.VISIBLE);
                activity.refreshView.onHeaderRefreshComplete();
	        activity.hideLoading();
		activity.events = CommonUtils2.createGson().fromJson(response.toString(),new AttentionListTypeToken(this).getType());
		if (activity.events == null)
			CommonUtils2.showToast(activity.activity, "暂无收藏");
		else 
		{
	
			activity.adapter.setEvents(activity.events);

		}

	}

	@Override
	public void fail(String message)
	{
		activity.refreshView.onHeaderRefreshComplete();
               CommonUtils2.showToast(activity.activity, message);
               activity.showLoadFail();
	}
}
