/*
 * Handles the first-page club message request from MessageClubListActivity, which is sent on
 * create and on each pull-down.
 */
package com.cyrevo.message;

import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubListLoadCallback implements ICallback{

	final MessageClubListActivity activity;
	
	ClubListLoadCallback(MessageClubListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object res) {
		// Runs before parsing, so the loading overlay and pull-down indicator close before the
		// list is touched.
		activity.hideLoading();
		activity.refreshView.onHeaderRefreshComplete();
		ArrayList<MessageEntity> noteEntities = CommonUtils2.createGson().fromJson(res.toString(),new ClubListLoadTypeToken(this).getType());
		// setMessages replaces the whole list, unlike the footer callback's addMessages.
		activity.adapter.setMessages(noteEntities);
	}

	@Override
	public void fail(String error) {
		// The failure view and toast appear, and the header refresh still completes so another
		// pull-down can retry.
		activity.showLoadFail();
		CommonUtils2.showToast(activity.activity, error);
		activity.refreshView.onHeaderRefreshComplete();
	}
	
}
