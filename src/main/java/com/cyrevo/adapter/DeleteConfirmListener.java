/*
 * Handles the confirm button of the sub-reply delete dialog. It dismisses the dialog, then looks
 * up the sub-reply at the position tagged on the row's user name view. It sends a delete request
 * keyed by the conversation, the parent reply id and that sub-reply's reply time, and
 * DeleteReplyCallback handles the response.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.http.HttpGetRequestClub;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final ReplyLongClickListener parent;
	private final ReplyListAdapter.ViewHolder holder;

	DeleteConfirmListener(ReplyLongClickListener parent, ReplyListAdapter.ViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		int position = (Integer) holder.subUserTv.getTag();
		ReplyEntity reply = parent.adapter.subReplies.get(position);
		HttpGetRequestClub.talkDelreply(parent.adapter.context, parent.adapter.outer.authToken, parent.adapter.outer.userId, parent.adapter.conid, parent.adapter.parentReply.getId(), reply.getReply_time(), new DeleteReplyCallback(this, holder));
	}
}
