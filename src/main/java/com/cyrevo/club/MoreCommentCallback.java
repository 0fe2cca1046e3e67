/*
 * Loads the first comment page of ClubMoreCommentActivity. It hides loading, ends the header
 * refresh, stores the parsed detail in the activity's club field, and replaces the adapter's
 * comments with its talk data. An empty page keeps the old comments. Failure shows the load-fail
 * view and ends the refresh.
 */
package com.cyrevo.club;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MoreCommentCallback implements ICallback {
	private final ClubMoreCommentActivity activity;

	MoreCommentCallback(ClubMoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		activity.hideLoading();
		activity.refreshView.onHeaderRefreshComplete();
		activity.club = CommonUtils2.createGson().fromJson(
				object.toString(),
				new MoreCommentTypeToken(this).getType());
		ArrayList<TalkEntity> moreComments = activity.club.getTalk().getData();
		if (moreComments != null && moreComments.size() > 0) {
			activity.commentAdapter.setTalks(moreComments);
		}
	}

	@Override
	public void fail(String object) {
		activity.showLoadFail();
		activity.refreshView.onHeaderRefreshComplete();
	}
}
