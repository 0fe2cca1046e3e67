/*
 * Opens the profile of the tapped member on MemberAdminActivity. If myPrivates is 100, the profile
 * opens in delete state and receives the row position. Any other value opens it in self state.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.sortbar.SortModel;

class AdminListItemClickListener implements AdapterView.OnItemClickListener {

	final MemberAdminActivity activity;
	
	AdminListItemClickListener(MemberAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		// The member is read from the adapter at the tapped position, so it matches the row shown.
		SortModel member = activity.memberAdapter.getSortMember(position);
		if (activity.myPrivates == 100) {
			MemberInfoActivity.startWithPosition(activity.activity, activity.clubId, member.getUid(), MemberInfoActivity.STATE_DELETE, position);
		} else {
			MemberInfoActivity.startWithState(activity.activity, activity.clubId, member.getUid(), MemberInfoActivity.STATE_SELF);
		}
	}
	
}
