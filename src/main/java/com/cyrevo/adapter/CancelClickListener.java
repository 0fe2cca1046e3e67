/*
 * Negative-button handler for the delete dialog built by ReplyLongClickListener; it only dismisses
 * the dialog and leaves the sub-reply list untouched.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ReplyLongClickListener parent;

	CancelClickListener(ReplyLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
