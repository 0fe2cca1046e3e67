/*
 * Handles clicks in the comment detail screen's "more" popup. The popup is closed first. Only the
 * delete button acts: it opens a confirmation dialog whose cancel and confirm buttons get
 * listeners built from this object.
 */
package com.cyrevo.ui;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.custom.pageindicator.MyInquiryDialog;

class CommentDetailMenuListener implements View.OnClickListener {

	final CommentDetailActivity activity;

	CommentDetailMenuListener(CommentDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This runs before the switch, so a button with no case still closes the popup.
		activity.morePopup.dismiss();
		int viewId = v.getId();
		switch (viewId) {
			case R.id.privates_btn4:
			MyInquiryDialog.Builder builder = new MyInquiryDialog.Builder(activity.activity);
			builder.setTitle(R.string.delete_message).setMessage(R.string.delete_hint)
			.setNegativeButton(R.string.cancel, new DialogDismissListener(this))
			.setPositiveButton(R.string.ok, new TalkDeleteConfirmListener(this)).create().show();
			break;
		}
	}
}
