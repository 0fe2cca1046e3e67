/*
 * Handles a pick in the department filter popup. It closes the popup, shows the chosen value on
 * the department button, stores the chosen id as departmentId and reloads the list from the
 * header.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class AdminRoleItemClickListener implements AdapterView.OnItemClickListener {

	final MemberSetAdminActivity activity;
	
	AdminRoleItemClickListener(MemberSetAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		activity.departmentPopup.dismiss();
		// The position indexes departmentList directly, so the popup rows must be in the same
		// order as that list.
		ValueEntity entity = activity.departmentList.get(position);
		activity.departmentButton.setText(entity.getValue());
		activity.departmentId = entity.getId();
		activity.refreshView.headerRefreshing();
	}
	
}
