/*
 * Scrolls MemberAdminActivity's list to the first member under the letter touched on the side bar,
 * using the adapter's section lookup.
 */
package com.cyrevo.member;

import com.cyrevo.sortbar.SideBar;

class AdminLetterSideBarListener implements SideBar.OnLetterChangedListener {

	final MemberAdminActivity activity;
	
	AdminLetterSideBarListener(MemberAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = activity.memberAdapter.getPositionForSection(s.charAt(0));
		// Only the first character of s is looked up; -1 leaves the list where it is.
		if(position != -1){
			activity.listView.setSelection(position);
		}
	}
	
}
