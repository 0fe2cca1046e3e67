/*
 * Shows the job-name popup when a member's job label is tapped, only in mode 100.
 * JobItemClickListener handles the pick and sends the update.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyrevo.costom.view.StringArrayPopup;
import com.cyrevo.entity.MembersEntity;

class JobClickListener implements View.OnClickListener{
  final MembersAdapter adapter;
  private final MembersAdapter.MembersViewHolder holder;

StringArrayPopup popup;
	JobClickListener(MembersAdapter membersAdapter,MembersAdapter.MembersViewHolder holder2) {
		this.adapter=membersAdapter;
		this.holder=holder2;
	}

	@Override
	public void onClick(View view) {
		
		// Any mode other than 100 ignores the tap, which leaves the job label read-only.
		if(adapter.mode!=100){
			return;
		}
		
		
		int jobPos= (Integer)holder.catalogTv.getTag();
		MembersEntity membersEntity =adapter.members.get(jobPos);
		
		// Built once for this listener from adapter.jobNames and then reused; it is anchored on
		// refuseTv, the label that shows the job.
		if(popup==null){
			popup=new StringArrayPopup((Activity) adapter.context, new JobItemClickListener(this, holder), adapter.jobNames);
		}
		popup.showAtLocation(holder.refuseTv,Gravity.CENTER, 0, 0);
	}
}
