/*
 * Handles a load-more request from MessageClubListActivity, appending the parsed MessageEntity
 * page after the rows already shown.
 */
package com.cyrevo.message;

import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubListRefreshCallback implements ICallback{

	final MessageClubListActivity activity;

	ClubListRefreshCallback(MessageClubListActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void success(Object res) {
		// Cleared in both outcomes, so onFooterRefresh stops treating a request as in flight and
		// will send the next one.
		activity.loading = false;
		activity.hideLoading();
		activity.refreshView.onFooterRefreshComplete();
		ArrayList<MessageEntity> noteEntities = CommonUtils2.createGson().fromJson(res.toString(),new ClubListRefreshTypeToken(this).getType());
		// addMessages keeps existing rows; ClubListLoadCallback is the path that replaces them.
		activity.adapter.addMessages(noteEntities);
	}

	@Override
	public void fail(String error) {
		activity.loading = false;
		activity.showLoadFail();
		CommonUtils2.showToast(activity.activity, error);
		activity.refreshView.onFooterRefreshComplete();
	}
}
