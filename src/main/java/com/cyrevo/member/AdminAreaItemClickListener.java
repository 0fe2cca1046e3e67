/*
 * Handles a pick in the area filter popup. It closes the popup, shows the chosen value on the area
 * button, stores the chosen id as the area filter and reloads the list from the header.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class AdminAreaItemClickListener implements AdapterView.OnItemClickListener {

	final MemberSetAdminActivity activity;
	
	AdminAreaItemClickListener(MemberSetAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		activity.areaPopup.dismiss();
		// The position indexes areaList directly, so the popup rows must be in the same order as
		// that list.
		ValueEntity area = activity.areaList.get(position);
		activity.areaButton.setText(area.getValue());
		activity.areaId = area.getId();
		activity.refreshView.headerRefreshing();
	}
	
}
