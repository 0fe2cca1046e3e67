/*
 * Filters MemberAdminActivity2's member list on every edit of the search box by passing the whole
 * current text to filterMembers; no refresh is started here. The before and after callbacks are
 * empty.
 */
package com.cyrevo.member;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final MemberAdminActivity2 activity;
	
	SearchTextWatcher(MemberAdminActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		// 根据输入之后的文本变化信息动态实时更新成员列表
		activity.filterMembers(s.toString());
	}
	
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
	}
	
}
