/*
 * Scrolls MemberAdminActivity2's list to the first member under the touched side-bar letter, using
 * the adapter's section lookup.
 */
package com.cyrevo.member;

import com.cyrevo.sortbar.SideBar;

class LetterSideBarListener implements SideBar.OnLetterChangedListener {

	final MemberAdminActivity2 activity;
	
	LetterSideBarListener(MemberAdminActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = activity.memberAdapter.getPositionForSection(s.charAt(0));
		// Only the first character of s is used; -1 leaves the list unmoved.
		if(position != -1){
			activity.listView.setSelection(position);
		}
	}
	
}
