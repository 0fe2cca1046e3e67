/*
 * Handles a further page of replies for the comment detail screen. It ends the footer refresh,
 * parses the body as a TalkEntity and appends its reply list to the adapter, setting hasMore from
 * the page size. A failure stops paging and shows the message.
 */
package com.cyrevo.ui;

import com.google.gson.Gson;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ReplyPageCallback implements ICallback {
	final CommentDetailActivity detailActivity;
	ReplyPageCallback(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}
	@Override
	public void success(Object obj) {
		detailActivity.refreshView.onFooterRefreshComplete();
		detailActivity.hideLoading();
		Gson gson = CommonUtils2.createGson();
		// The parsed reply object is used without a null check, so the body is expected to carry
		// one; only its data list may be null.
		TalkEntity talkEntity = gson.fromJson(
				obj.toString(), new ReplyPageTypeToken(this).getType());
		// Paging goes on while a page comes back full.
		detailActivity.hasMore = talkEntity.getReply().getData() != null
				&& talkEntity.getReply().getData().size() >= HttpGetRequestClub.PAGE_SIZE;
		if (talkEntity.getReply().getData() != null) {
			detailActivity.replyAdapter.appendReplies(talkEntity.getReply());
		}
	}

	@Override
	public void fail(String msg) {
		detailActivity.hasMore = false;
		detailActivity.refreshView.onFooterRefreshComplete();
		CommonUtils2.showToast(detailActivity.activity,
				msg);
	}

}
