/*
 * Opens a popup of the adapter's area names when a member's area label is tapped, but only while
 * the adapter's mode is 100. AreaItemClickListener handles the chosen item.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyrevo.costom.view.StringArrayPopup;

class AreaClickListener implements View.OnClickListener{
  final MembersAdapter adapter;
  private final MembersAdapter.MembersViewHolder holder;

StringArrayPopup popup;
	AreaClickListener(MembersAdapter membersAdapter,MembersAdapter.MembersViewHolder holder2) {
		this.adapter=membersAdapter;
		this.holder=holder2;
	}

	@Override
	public void onClick(View view) {
		
		if(adapter.mode!=100){
			return;
		}
		
		// The popup is built once per listener and reused. MembersAdapter creates a new listener
		// on every getView, so reuse only spans repeated taps on one binding.
		if(popup==null){
			popup=new StringArrayPopup((Activity) adapter.context, new AreaItemClickListener(this, holder), adapter.areaNames);
		}
		popup.showAtLocation(holder.agreeTv,Gravity.CENTER, 0, 0);
	}
}
