package com.cyrevo.ui;

import android.content.DialogInterface;

import com.cyrevo.http.HttpGetRequestClub;

/**
 * OK button of the talk delete dialog: deletes the talk the screen was opened for; ResultCallback
 * then closes the screen.
 */
class TalkDeleteConfirmListener implements DialogInterface.OnClickListener {

	final CommentDetailMenuListener parent;

	TalkDeleteConfirmListener(CommentDetailMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		CommentDetailActivity activity = parent.activity;
		activity.progressDialog.show();
		// The talk id comes from the intent: the static commentId follows the reply target.
		HttpGetRequestClub.talkDelete(activity.activity, activity.talkType, activity.talkTypeId,
				activity.getIntent().getStringExtra("id"), new ResultCallback(this));
	}
}
