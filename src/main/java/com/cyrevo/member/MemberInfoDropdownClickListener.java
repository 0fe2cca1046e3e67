/*
 * Handles a choice in the department popup built for the join state. It closes the popup, stores
 * the chosen entry's id in joinStatus and shows its value through
 * MemberInfoFragment1.setApplyDept.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class MemberInfoDropdownClickListener implements AdapterView.OnItemClickListener {

	final MemberInfoLoadCallback callback;
	
	MemberInfoDropdownClickListener(MemberInfoLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		MemberInfoActivity.departmentPopup.dismiss();
		// The position indexes the static values list, which has the same order as the departments
		// array the popup was built from.
		ValueEntity entity = MemberInfoActivity.values.get(position);
		callback.activity.joinStatus = entity.getId();
		MemberInfoFragment1.setApplyDept(entity.getValue());
	}
	
}
