/*
 * Handles a pick in the job filter popup. It closes the popup, shows the chosen value on the job
 * button, stores the chosen id as the job filter and reloads the list from the header.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class AdminJobItemClickListener implements AdapterView.OnItemClickListener {

	final MemberSetAdminActivity activity;
	
	AdminJobItemClickListener(MemberSetAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		activity.jobPopup.dismiss();
		// The position indexes jobList directly, so the popup rows must be in the same order as
		// that list.
		ValueEntity entity = activity.jobList.get(position);
		activity.jobButton.setText(entity.getValue());
		activity.jobId = entity.getId();
		activity.refreshView.headerRefreshing();
	}
	
}
