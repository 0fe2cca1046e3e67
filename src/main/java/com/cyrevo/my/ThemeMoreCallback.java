/*
 * Handles a load-more reply for MyThemeListActivity. Both outcomes first clear isLoadingMore, so
 * the next footer pull can request again, then stop the footer spinner. Success parses the JSON
 * into talks and appends them to the current adapter; failure shows the message.
 */
package com.cyrevo.my;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ThemeMoreCallback implements ICallback
{
	final MyThemeListActivity activity;

	ThemeMoreCallback(MyThemeListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.isLoadingMore = false;
           activity.refreshView.onFooterRefreshComplete();
		ArrayList<TalkEntity> data = CommonUtils2.createGson().fromJson(
				response.toString(), new ThemeMoreTypeToken(this).getType());
		activity.adapter.addTalks(data);


	}

	@Override
	public void fail(String message)
	{
          activity.isLoadingMore = false;
         CommonUtils2.showToast(activity.activity, message);
          activity.refreshView.onFooterRefreshComplete();
	}
}
