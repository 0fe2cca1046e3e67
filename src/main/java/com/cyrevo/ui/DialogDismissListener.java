package com.cyrevo.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the talk delete dialog: it only closes the dialog.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

	final CommentDetailMenuListener parent;

	DialogDismissListener(CommentDetailMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
