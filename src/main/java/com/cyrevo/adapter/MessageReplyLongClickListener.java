/*
 * On a long press of a reply row, builds a confirmation dialog with cancel and ok buttons and
 * stores it on the adapter, where both button listeners find it to dismiss it. It then shows the
 * dialog.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.PopupInquiryDialog;

class MessageReplyLongClickListener implements View.OnLongClickListener {
	final MessageReplyAdapter adapter;

	MessageReplyLongClickListener(MessageReplyAdapter adapter, MessageReplyAdapter.ReplyViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	private final MessageReplyAdapter.ReplyViewHolder holder;

	@Override
	public boolean onLongClick(View arg0) {
		adapter.dialog = new PopupInquiryDialog.Builder(adapter.mContext)
		.setTitle(R.string.tishi)
		.setMessage(R.string.delete_hint)
		.setNegativeButton(R.string.cancel,new CancelMessageReplyDeleteListener(this))
		.setPositiveButton(R.string.ok, new DeleteClickListener(this,holder))
		.create();
		adapter.dialog.show();
		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}

}
