/*
 * Fills the comment detail screen from the talk detail response. It ends the header refresh and
 * loading state and parses the body into detailActivity.talkEntity. It then builds the privates
 * popup, attachment grid, author header, text, like and comment counts, time and a new reply
 * adapter. On failure it shows the load-fail state and the message. LikeCallback later updates the
 * talkEntity stored here.
 */
package com.cyrevo.ui;

import android.view.View;

import com.google.gson.Gson;
import com.cyrevo.adapter.AttachmentGridAdapter;
import com.cyrevo.adapter.ReplyListAdapter;
import com.cyrevo.costom.view.SelectPrivatesPopup;
import com.cyrevo.entity.AttachmentEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

class TalkLoadCallback implements ICallback {
	final CommentDetailActivity detailActivity;
	TalkLoadCallback(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}
	@Override
	public void success(Object obj) {
		detailActivity.refreshView.onHeaderRefreshComplete();
		detailActivity.hideLoading();
		Gson gson = CommonUtils2.createGson();

		detailActivity.talkEntity = gson.fromJson(obj.toString(),
				new TalkEntityTypeToken(this).getType());
		// A body that parses to null leaves every view as it was. Below, each part is skipped on
		// its own when its field is null.
		if (detailActivity.talkEntity != null) {
			// The popup is rebuilt on each load, so it holds the current privates list.
			detailActivity.morePopup = new SelectPrivatesPopup(detailActivity.activity,
					detailActivity.talkEntity.getPrivates(), detailActivity.headerClickListener);
			if (detailActivity.talkEntity.getAttachment() != null) {
				ArrayList<AttachmentEntity> attachmentEntityList = detailActivity.talkEntity
						.getAttachment();
				// A single attachment gets a one-column grid; any other count, including zero,
				// gets three columns.
				if (attachmentEntityList.size() == 1)
					detailActivity.imagesGridView.setNumColumns(1);
				else
					detailActivity.imagesGridView.setNumColumns(3);
				AttachmentGridAdapter gridAdapter = new AttachmentGridAdapter(
						detailActivity.activity, attachmentEntityList,
						detailActivity.imageLoader, detailActivity.imageLoaderEngine);
				detailActivity.imagesGridView.setAdapter(gridAdapter);
			}
			if (detailActivity.talkEntity.getUinfo() != null) {
				PersonEntity userInfo = detailActivity.talkEntity.getUinfo();
				detailActivity.imageLoader.displayImage(
						userInfo.getAvatar(), detailActivity.userHeadIv,
						detailActivity.imageLoaderEngine);
				detailActivity.nicknameTv.setText(userInfo.getUname());
				// A real value of 0 hides levelTv; other values leave its visibility as it was.
				if (userInfo.getReal() == 0)
					detailActivity.levelTv.setVisibility(View.INVISIBLE);
				CommonUtils2.setGenderIcon(detailActivity.activity,
						detailActivity.nicknameTv, userInfo.getGender());
				detailActivity.fromTv.setText(userInfo.getTips());
			}
			// Whitespace-only text counts as empty and hides contentTv. Shown text keeps its
			// spacing, because trim is used only for the test.
			if (detailActivity.talkEntity.getCon() != null
					&& StringUtils.isNotBlank((detailActivity.talkEntity.getCon()).trim())) {
				detailActivity.contentTv.setVisibility(View.VISIBLE);
				detailActivity.contentTv.setText(detailActivity.talkEntity.getCon());
			} else {
				detailActivity.contentTv.setVisibility(View.GONE);
			}
			CommonUtils2.setGoodIcon(detailActivity.activity,
					detailActivity.talkEntity.isHas_like(), detailActivity.supportNumTv,
					detailActivity.talkEntity.getLike(), true);
			detailActivity.commentNumTv.setText(detailActivity.talkEntity.getReplynum() + "");
			detailActivity.createTimeTv.setText(TimeUtils.formatTime(detailActivity.talkEntity
					.getAddtime()));
			// A new ReplyListAdapter replaces any earlier one, so a header refresh drops pages
			// appended by ReplyPageCallback. Without a reply object the old adapter stays.
			if (detailActivity.talkEntity.getReply() != null) {
				detailActivity.replyAdapter = new ReplyListAdapter(
						detailActivity.talkEntity.getReply(), detailActivity.activity,
						detailActivity.talkType, detailActivity.talkTypeId);
				detailActivity.listView.setAdapter(detailActivity.replyAdapter);
			}

		}
	}

	@Override
	public void fail(String msg) {
		detailActivity.showLoadFail();
		detailActivity.refreshView.onHeaderRefreshComplete();
		CommonUtils2.showToast(detailActivity.activity,
				msg);

	}

}
