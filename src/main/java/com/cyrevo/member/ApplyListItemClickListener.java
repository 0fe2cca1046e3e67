/*
 * Opens the profile of the tapped entry in view state. The member is taken from the apply adapter
 * at the tapped position and opened with the activity's club id.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.MembersEntity;

class ApplyListItemClickListener implements AdapterView.OnItemClickListener {

	final MemberApplyListActivity activity;
	
	ApplyListItemClickListener(MemberApplyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		MembersEntity member = activity.applyAdapter.getMember(position);
		MemberInfoActivity.startWithState(activity.activity, activity.clubId, member.getUid(), MemberInfoActivity.STATE_VIEW);
	}
	
}
