/*
 * Handles the reply to the agree request sent by ApplicantAgreeClickListener. On success it
 * updates that row's two buttons; on failure it shows the reason as a toast.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class  ApplicantAgreeCallback implements ICallback{
	final 	private   ApplyMemberAdapter.ViewHolder        holder;
  final 	ApplicantAgreeClickListener clickListener;
	ApplicantAgreeCallback(ApplicantAgreeClickListener agreeClickListener,ApplyMemberAdapter.ViewHolder holder2) {
		this.clickListener=agreeClickListener;
		this.holder=holder2;
	}
	@Override
	public void success(Object result) {
		// Success disables the agree button, gives it a fixed status text and hides the reject
		// button, so the row offers no second decision.
		holder.agreeTv.setClickable(false);
		holder.agreeTv.setText("已同意");
		holder.refuseTv.setVisibility(View.GONE);
		
	}
	@Override
	public void fail(String reason) {
		// The adapter's context is cast to Activity here, so the adapter must have been built with
		// an Activity.
		CommonUtils2.showToast((Activity)clickListener.adapter.context, reason);
		
	}
}
