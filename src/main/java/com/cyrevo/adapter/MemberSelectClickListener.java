/*
 * Toggles a member's selection when its row is tapped in MembersSelectAdapter. In single-select
 * mode it also returns that member to the calling activity and closes it.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrevo.entity.MembersEntity;

import java.util.ArrayList;

class MemberSelectClickListener implements View.OnClickListener{
  final MembersSelectAdapter adapter;
  private final MembersSelectAdapter.SelectViewHolder holder;


	MemberSelectClickListener(MembersSelectAdapter membersSelectAdapter, MembersSelectAdapter.SelectViewHolder holder2) {
		this.adapter=membersSelectAdapter;
		this.holder=holder2;
	}

	@Override
	public void onClick(View view) {
		
		// schoolTv's tag carries the row position written in getView, which keeps it correct after
		// the row view is recycled.
		int position = (Integer)holder.schoolTv.getTag();
		MembersEntity member= adapter.members.get(position);
		// The entity's flag is the source of truth. The checkbox is only updated to match, and
		// getView re-reads isSelected whenever the row is rebound.
		member.setSelected(!member.isSelected());
		
		if(member.isSelected()){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		// Single-select returns at once. The result intent carries the member's true name and uid,
		// a one-item list under "data", and isSingle true, and the activity then finishes with
		// RESULT_OK.
		if(adapter.singleSelect){
			ArrayList<MembersEntity> membersArray=new  ArrayList<MembersEntity>();
			membersArray.add(member);
		
			Intent data= new Intent();
			data.putExtra("adminName", member.getUinfo().getTruename());
			data.putExtra("adminId", member.getUinfo().getUid());
			data.putExtra("data", membersArray);
			data.putExtra("isSingle", true);
			adapter.activity.setResult(Activity.RESULT_OK, data);
			adapter.activity.finish();
		}
		
		
	}

	
}
