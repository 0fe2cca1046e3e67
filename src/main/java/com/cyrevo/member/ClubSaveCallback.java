/*
 * Ends the save request from MemberSetUPActivity. The loading dialog is dismissed on both
 * outcomes, and only success closes the screen.
 */
package com.cyrevo.member;

import com.cyrevo.http.ICallback;

class ClubSaveCallback implements ICallback {

	final MemberSetUPActivity activity;
	
	ClubSaveCallback(MemberSetUPActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.loadingDialog.dismiss();
		activity.finish();
	}
	
	@Override
	public void fail(String result) {
		activity.loadingDialog.dismiss();
	}
	
}
