/*
 * Sends a reject verification for an ApplyMemberAdapter row. It passes -1 as the verify value
 * where the agree path passes 10, with a RejectCallback that updates the same row.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;

class RejectClickListener implements View.OnClickListener{
final  ApplyMemberAdapter adapter1;
private final  ApplyMemberAdapter.ViewHolder      holder;

   RejectClickListener(ApplyMemberAdapter adapter, ApplyMemberAdapter.ViewHolder holder) {
		this.adapter1=adapter;
		this.holder=holder;
	}


	
	@Override
	public void onClick(View view) {
		
		// Like the agree path, it reads the position from agreeTv's tag rather than refuseTv's, so
		// both listeners rely on agreeTv carrying the Integer position.
		int  position=(Integer) holder.agreeTv.getTag();
		MembersEntity member = adapter1.items.get(position);
		HttpGetRequestClub.clubVerify((Activity)adapter1.context, adapter1.groupId,-1, member.getUid(),"",new RejectCallback(this, holder));
		
	}

	
}
