/*
 * Applies the result of a like toggle. On success, the returned Integer is the new like count: the
 * reply's like flag is flipped, the count is stored on replyToUpdate, and the icon and count view
 * are redrawn from replyToUpdate's flag. On failure the message is shown as a toast.
 */
package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ReplyLikeCallback implements ICallback {

	final ReplyLikeClickListener outer;
	private final ReplyEntity reply;
	private final ReplyListAdapter.ViewHolder holder;
	private final ReplyEntity replyToUpdate;

	ReplyLikeCallback(ReplyLikeClickListener outer, ReplyEntity reply, ReplyEntity replyToUpdate,
			ReplyListAdapter.ViewHolder holder) {
		this.outer = outer;
		this.reply = reply;
		this.replyToUpdate = replyToUpdate;
		this.holder = holder;
	}

	@Override
	public void success(Object obj) {
		int likeNum = (Integer) obj;
		reply.setHas_like(!reply.isHas_like());
		replyToUpdate.setLike(likeNum);

		CommonUtils2.setGoodXiaoIcon((Activity) outer.adapter.context, replyToUpdate.isHas_like(),
				holder.supportNumTv, likeNum, false);
	}

	@Override
	public void fail(String obj) {
		CommonUtils2.showToast((Activity) outer.adapter.context, obj);
	}

}
