/*
 * Appends the next comment page when ClubMoreCommentActivity's footer is pulled. The response
 * replaces the activity's club field, and its talk data is added after the existing comments.
 * Failure only ends the footer animation.
 */
package com.cyrevo.club;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class CommentRefreshCallback implements ICallback {
	private final ClubMoreCommentActivity activity;

	CommentRefreshCallback(ClubMoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		// Parsing runs before refreshView.onFooterRefreshComplete(), so a parse exception skips that call; the failure
		// path still makes it.
		activity.club = CommonUtils2.createGson().fromJson(
				object.toString(),
				new CommentRefreshTypeToken(this).getType());
		activity.refreshView.onFooterRefreshComplete();
		ArrayList<TalkEntity> moreComments = activity.club.getTalk().getData();
		// A null or empty page adds nothing, so the comments already shown stay as they are.
		if (moreComments != null && moreComments.size() > 0) {
			activity.commentAdapter.addTalks(moreComments);
		}
	}

	@Override
	public void fail(String object) {
		activity.refreshView.onFooterRefreshComplete();
	}
}
