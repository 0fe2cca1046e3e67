/*
 * Collects the results of image uploads for a comment reply and sends the reply once every image
 * has an uploaded path. Each success adds one returned path to the list passed in; the reply
 * request then carries the text and the joined paths, and CommentReplyCallback handles its answer.
 */
package com.cyrevo.ui;

import android.view.View;

import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * 提交一轮上传图片后回调。
 *
 */

class CommentSubmitCallback implements ICallback {
	
	private final ArrayList imagePaths;
	
	private final int imageCount;
	
	private final StringBuffer contentBuffer;
	
	private final String replyContent;
	
	final CommentDetailActivity activity;
	
	CommentSubmitCallback(CommentDetailActivity activity, ArrayList ps,
			int imageCount, StringBuffer contentBuffer, String replyContent) {
		this.activity = activity;
		this.imagePaths = ps;
		this.imageCount = imageCount;
		this.contentBuffer = contentBuffer;
		this.replyContent = replyContent;
	}
	
	@Override
	public void success(Object object) {
		activity.faceLayout.setVisibility(View.GONE);
		CommentDetailActivity.photoLayout.setVisibility(View.GONE);
		// The list is shared by the upload calls, so its size counts finished uploads; the reply
		// goes out only on the call where it equals imageCount.
		imagePaths.add(object.toString());
		if (null != imagePaths && imagePaths.size() == imageCount) {
			// Builds "path:img" entries joined by "|" in the order the uploads finished; two paths
			// a and b give "a:img|b:img".
			for (int i = 0; i < imageCount; i++) {
				contentBuffer.append((String) imagePaths.get(i)).append(":img");
				if (i != imageCount - 1) contentBuffer.append("|");
			}
			HttpGetRequestClub.talkAddreply(
					activity.activity,
					activity.talkType,
					activity.talkTypeId, 
					CommentDetailActivity.commentId,
					CommentDetailActivity.replyToId, 
					replyContent,
					contentBuffer.toString(), 
					new CommentReplyCallback(CommentSubmitCallback.this));
		}
	}

	@Override
	public void fail(String message) {
		activity.progressDialog.dismiss();
		CommonUtils2.showToast(activity.activity, message);
	}
}
