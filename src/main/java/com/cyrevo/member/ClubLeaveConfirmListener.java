/*
 * Positive action of MemberInfoActivity's removal dialog. It shows the loading dialog, closes the
 * confirmation and sends the leave request for the activity's uid. The request is passed the
 * static instance and memberId, and ClubLeaveCallback handles the reply.
 */
package com.cyrevo.member;

import android.content.DialogInterface;

import com.cyrevo.http.HttpGetRequestClub;

class ClubLeaveConfirmListener implements DialogInterface.OnClickListener {

	final MemberInfoActivity activity;
	
	ClubLeaveConfirmListener(MemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.loadingDialog.show();
		activity.deleteDialog.dismiss();
		HttpGetRequestClub.clubLeave(MemberInfoActivity.instance, MemberInfoActivity.memberId, activity.uid, new ClubLeaveCallback(this));
	}
	
}
