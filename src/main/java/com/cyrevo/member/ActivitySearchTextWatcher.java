/*
 * Passes search-box edits on MemberSetAdminActivity into the activity's keyword and starts a
 * header refresh, so the reload uses the new keyword. Only onTextChanged does anything; the other
 * two callbacks are empty.
 */
package com.cyrevo.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ActivitySearchTextWatcher implements TextWatcher {

	final MemberSetAdminActivity activity;
	
	ActivitySearchTextWatcher(MemberSetAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		// Clearing the box clears the keyword too, and refreshes the whole list.
		if (!TextUtils.isEmpty(s) || !TextUtils.isEmpty(activity.keyword)) {
			// Example: typing "a" while the keyword is empty passes the first test, but editing
			// while both the box and the keyword are empty skips the refresh.
			activity.keyword = s.toString();
			activity.refreshView.headerRefreshing();
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
	}
	
}
