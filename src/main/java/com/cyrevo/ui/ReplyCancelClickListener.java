/*
 * Leaves reply-to-a-reply mode: clears the target id and hint and shows the photo button again. It
 * resets replyPosition to -1, so ReplySubmitCallback adds the next comment at top level.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.Button;

class ReplyCancelClickListener implements View.OnClickListener {
	final CommentDetailActivity detailActivity;
	
	ReplyCancelClickListener(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		CommentDetailActivity.replyToId = "";
		CommentDetailActivity.replyPosition = -1;
		CommentDetailActivity.contentEt.setHint("");
		CommentDetailActivity.photoButton.setVisibility(Button.VISIBLE);

	}

}
