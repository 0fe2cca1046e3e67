/*
 * Handles the first-page reply for MyThemeListActivity: it hides the loading view, ends the header
 * refresh and parses the JSON into talks. Only a non-empty list replaces the adapter with a new
 * TalkListAdapter; an empty or null result keeps the rows already shown. Failure shows the error
 * view and the message.
 */
package com.cyrevo.my;

import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ThemeListCallback implements ICallback
{
	final MyThemeListActivity activity;

	ThemeListCallback(MyThemeListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void success(Object response)
	{
		activity.hideLoading();
		activity.refreshView.onHeaderRefreshComplete();
		activity.themes = CommonUtils2.createGson().fromJson(response.toString(),
				new ThemeListTypeToken(this).getType());
		if (activity.themes != null && activity.themes.size() > 0)
		{
			
			activity.adapter = new TalkListAdapter(activity.activity,activity.themes, "club", activity.clubKey);
			activity.listView.setAdapter(activity.adapter);
	
		}

	}

	@Override
	public void fail(String message)
	{
		activity.showLoadFail();
             CommonUtils2.showToast(activity.activity, message);
               activity.refreshView.onHeaderRefreshComplete();
	}
}
