/*
 * On long press, shows a delete confirmation dialog whose cancel button only closes it and whose
 * OK button runs DeleteConfirmListener for this row's holder.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.custom.pageindicator.MyInquiryDialog;

class ReplyLongClickListener implements View.OnLongClickListener {

	final ReplyListAdapter.SubReplyAdapter adapter;
	private final ReplyListAdapter.ViewHolder holder;

	ReplyLongClickListener(ReplyListAdapter.SubReplyAdapter adapter, ReplyListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View arg0) {
		new MyInquiryDialog.Builder(adapter.context).setTitle(R.string.delete_message).setMessage(R.string.delete_hint)
				.setNegativeButton(R.string.cancel, new CancelClickListener(this))
				.setPositiveButton(R.string.ok, new DeleteConfirmListener(this, holder)).create().show();
		// Returning false leaves the long press unconsumed, so Android may still deliver a click
		// to the view when the finger lifts.
		return false;
	}
}
