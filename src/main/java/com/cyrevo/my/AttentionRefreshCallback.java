/*
 * Handles the reply to a load-more request of MyAttentionListActivity. Both outcomes end the
 * footer refresh and set loadingMore to false. Success parses the JSON into EventsEntity items and
 * appends them to the adapter, while failure shows the message and the load-failure view.
 */
package com.cyrevo.my;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class AttentionRefreshCallback implements ICallback
{
	final MyAttentionListActivity activity;

	AttentionRefreshCallback(MyAttentionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.refreshView.onFooterRefreshComplete();
                  activity.hideLoading();
		activity.loadingMore = false;
		activity.events = CommonUtils2.createGson().fromJson(response.toString(),
				new AttentionRefreshTypeToken(this).getType());
		
			activity.adapter.addEvents(activity.events);
	

	}

	@Override
	public void fail(String message)
	{   activity.refreshView.onFooterRefreshComplete();
             CommonUtils2.showToast(activity.activity, message);
		activity.loadingMore = false;
                activity.showLoadFail();
         
	}
}
