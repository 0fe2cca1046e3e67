/*
 * Sends an agree verification for the member in an ApplyMemberAdapter row, passing 10 as the
 * verify value and an ApplicantAgreeCallback that updates the same row.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;

class ApplicantAgreeClickListener implements View.OnClickListener{
final	private      ApplyMemberAdapter.ViewHolder      holder;
final ApplyMemberAdapter adapter;

	ApplicantAgreeClickListener(ApplyMemberAdapter adapter,ApplyMemberAdapter.ViewHolder holder2){
		this.adapter=adapter;
		this.holder=holder2;
		
	}

	@Override
	public void onClick(View view) {
		// The row position comes from agreeTv's tag, which must hold an Integer before this click;
		// it indexes adapter.items.
		int  position=(Integer) holder.agreeTv.getTag();
		MembersEntity member = adapter.items.get(position);
		HttpGetRequestClub.clubVerify((Activity)adapter.context, adapter.groupId, 10, member.getUid(),"",new ApplicantAgreeCallback(this, holder));
		
	}

	
}
