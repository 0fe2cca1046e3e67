/*
 * Applies the reply to a reject request from RejectClickListener. On success it disables the
 * reject button, sets a fixed status text and hides the agree button; on failure it shows the
 * reason as a toast.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class  RejectCallback implements ICallback{
	final 	private    ApplyMemberAdapter.ViewHolder             holder;
   final RejectClickListener   clickListener;
	RejectCallback(RejectClickListener rejectClickListener, ApplyMemberAdapter.ViewHolder holder) {
		this.clickListener=rejectClickListener;
		this.holder=holder;
	}
	@Override
	public void success(Object result) {
		holder.refuseTv.setClickable(false);
		holder.refuseTv.setText("已拒绝");
		holder.agreeTv.setVisibility(View.GONE);
		
	}
	@Override
	public void fail(String reason) {
		// The toast uses the adapter's context cast to Activity, so that adapter must be built
		// with an Activity.
		CommonUtils2.showToast((Activity)clickListener.adapter1.context, reason);
		
	}
}
