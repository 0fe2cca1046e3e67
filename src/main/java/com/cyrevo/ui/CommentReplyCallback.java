/*
 * Finishes a reply on CommentDetailActivity once the server accepts it: success resets the shared
 * reply target and input, hides the panels and dialog, then appends the returned reply to the
 * list; failure only dismisses the dialog and shows the message.
 */
package com.cyrevo.ui;

import android.view.View;

import com.google.gson.Gson;
import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;

/**
 * 提交文字回复后回调。
 *
 */

class CommentReplyCallback implements ICallback {

	final CommentSubmitCallback owner;
	
	CommentReplyCallback(CommentSubmitCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void success(Object object) {
		// The reply target is cleared before parsing, so the next reply starts without a target
		// even if this response cannot be parsed.
		CommentDetailActivity.replyToId = "";
		CommentDetailActivity.replyPosition = -1;
		CommentDetailActivity.contentEt.setHint("");
		CommentDetailActivity.contentEt.setText("");
		owner.activity.imageAdapter.clearImages();
		owner.activity.faceLayout.setVisibility(View.GONE);
		owner.activity.progressDialog.dismiss();
		Gson gson = CommonUtils2.createGson();
		Type oType = new ReplyTypeToken().getType();
		ReplyEntity replyEntity = gson
				.fromJson(object.toString(), oType);
		owner.activity.replyAdapter.addReply(replyEntity);
	}

	@Override
	public void fail(String message) {
		owner.activity.progressDialog.dismiss();
		CommonUtils2.showToast(owner.activity.activity, message);
	}

}
