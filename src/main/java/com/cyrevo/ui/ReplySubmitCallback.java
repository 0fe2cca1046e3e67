package com.cyrevo.ui;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.entity.ReplyEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * Handles the server reply to a submitted comment: clears the input, then adds the new reply
 * either at top level or nested under the reply at replyPosition.
 */
class ReplySubmitCallback implements ICallback {
	final CommentDetailActivity detailActivity;
	ReplySubmitCallback(CommentDetailActivity activity) {
		detailActivity = activity;
	}
	@Override
	public void success(Object obj) {
		CommentDetailActivity.contentEt.setHint("");
		CommentDetailActivity.contentEt.setText("");
		detailActivity.faceLayout.setVisibility(View.GONE);
		
		detailActivity.progressDialog.dismiss();
		Gson gson = CommonUtils2.createGson();
		ReplyEntity receivedEntity = gson.fromJson(obj.toString(),
				new ReplyEntityTypeToken(this).getType());
		// A negative replyPosition means the comment answers the talk itself, so it is appended as a
		// new top-level reply.
		if (CommentDetailActivity.replyPosition < 0) {
			if (receivedEntity != null) {
				detailActivity.replyAdapter.addReply(receivedEntity);
			}
		} else {
			if (receivedEntity != null) {
				ArrayList<ReplyEntity> replyEntityList = (ArrayList<ReplyEntity>) detailActivity.replyAdapter
						.getReplies();
				ReplyEntity updateEntity = replyEntityList
						.get(CommentDetailActivity.replyPosition);
				updateEntity.getReply_list().add(receivedEntity);
				replyEntityList.set(CommentDetailActivity.replyPosition, updateEntity);
				// The list is wrapped again and passed to setReplies so the adapter shows the
				// nested reply.
				ReplyEntityWap retyEntityWap = new ReplyEntityWap();
				retyEntityWap.setData(replyEntityList);
				detailActivity.replyAdapter.setReplies(retyEntityWap);
			}
		}

		// Resetting the reply target makes the next send a top-level reply again.
		CommentDetailActivity.replyToId = "";
		CommentDetailActivity.replyPosition = -1;
		CommentDetailActivity.photoButton.setVisibility(Button.VISIBLE);
	}

	@Override
	public void fail(String msg) {
		detailActivity.progressDialog.dismiss();
		CommonUtils2.showToast(detailActivity.activity,
				msg);
	}

}
