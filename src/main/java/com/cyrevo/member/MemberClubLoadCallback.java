/*
 * Handles the first-page talk request for MemberInfoFragment2, working only through that
 * fragment's static refreshView, listView, talkAdapter and activity2 fields; both outcomes end the
 * pull-down refresh.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MemberClubLoadCallback implements ICallback{

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object res) {
		MemberInfoFragment2.refreshView.onHeaderRefreshComplete();
		ArrayList<TalkEntity> talks = CommonUtils2.createGson().fromJson(res.toString(), new MemberClubLoadTypeToken(this).getType());
		// A new adapter replaces the old one, so earlier rows are dropped; MemberTalkLoadCallback
		// later appends pages to this adapter.
		MemberInfoFragment2.talkAdapter = new TalkListAdapter(MemberInfoFragment2.activity2,talks,"club",MemberInfoActivity.memberId);
		MemberInfoFragment2.listView.setAdapter(MemberInfoFragment2.talkAdapter);
	}

	@Override
	public void fail(String error) {
		CommonUtils2.showToast(MemberInfoFragment2.activity2,error);
		MemberInfoFragment2.refreshView.onHeaderRefreshComplete();
	}

}
