package com.cyrevo.ui;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Appends an older page of a subject's talks in CommentThemeListActivity.
 */
class TalkSubjectMoreCallback implements ICallback {

	final CommentThemeListActivity activity;

	TalkSubjectMoreCallback(CommentThemeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object obj) {
		// Cleared on both paths so the next footer pull can request again.
		activity.isLoadingMore = false;
		activity.refreshView.onFooterRefreshComplete();
		ArrayList<TalkEntity> more = CommonUtils2.createGson().fromJson(obj.toString(),
				new TypeToken<ArrayList<TalkEntity>>() {
				}.getType());
		activity.adapter.addTalks(more);
	}

	@Override
	public void fail(String msg) {
		activity.isLoadingMore = false;
		CommonUtils2.showToast(activity.activity, msg);
		activity.refreshView.onFooterRefreshComplete();
	}
}
