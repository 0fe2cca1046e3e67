/*
 * Opens a popup of department names when a member's department label is tapped, only in mode 100,
 * and lets DepartmentItemClickListener handle the pick.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyrevo.costom.view.StringArrayPopup;

class DepartmentClickListener implements View.OnClickListener{
  final MembersAdapter adapter;
  private final MembersAdapter.MembersViewHolder holder;

StringArrayPopup popup;
	DepartmentClickListener(MembersAdapter membersAdapter,MembersAdapter.MembersViewHolder holder2) {
		this.adapter=membersAdapter;
		this.holder=holder2;
	}

	@Override
	public void onClick(View view) {
		
		if(adapter.mode!=100){
			return;
		}
		
		// One popup per listener: it is created on the first tap and shown again on later taps
		// with the same listener, anchored on agreeTv.
		if(popup==null){
			popup=new StringArrayPopup((Activity) adapter.context, new DepartmentItemClickListener(this, holder), adapter.departmentNames);
		}
		popup.showAtLocation(holder.agreeTv,Gravity.CENTER, 0, 0);
	}
}
