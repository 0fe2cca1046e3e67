/*
 * Negative action of MemberInfoActivity's removal dialog: it only dismisses the dialog, and no
 * request is sent.
 */
package com.cyrevo.member;

import android.content.DialogInterface;

class MemberInfoDialogCancelListener implements DialogInterface.OnClickListener {

	final MemberInfoActivity activity;
	
	MemberInfoDialogCancelListener(MemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.deleteDialog.dismiss();
	}
	
}
