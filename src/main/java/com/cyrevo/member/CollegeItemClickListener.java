/*
 * A tap on a row in MemberTakeNewAddActivity's college list only hides the soft keyboard; the
 * tapped row and position are ignored.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.utils.CommonUtils2;

class CollegeItemClickListener implements AdapterView.OnItemClickListener {

	final MemberTakeNewAddActivity activity;
	
	CollegeItemClickListener(MemberTakeNewAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		CommonUtils2.hideKeyboard(activity.activity);
	}
	
}
