/*
 * Handles a further page of a member's talks by appending the parsed TalkEntity items to the
 * fragment's existing talkAdapter; both outcomes end the footer refresh.
 */
package com.cyrevo.member;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MemberTalkLoadCallback implements ICallback{

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object res) {
		// Reset in both outcomes so the shared loading flag does not stay set once the request has
		// ended.
		MemberInfoFragment2.loading = false;
		MemberInfoFragment2.refreshView.onFooterRefreshComplete();
		ArrayList<TalkEntity> talks = CommonUtils2.createGson().fromJson(res.toString(), new MemberTalkLoadTypeToken(this).getType());
		// Needs talkAdapter already set, for example by MemberClubLoadCallback; this adds rows to
		// it instead of replacing it.
		MemberInfoFragment2.talkAdapter.addTalks(talks);
	}

	@Override
	public void fail(String error) {
		MemberInfoFragment2.loading = false;
		CommonUtils2.showToast(MemberInfoFragment2.activity2,error);
		MemberInfoFragment2.refreshView.onFooterRefreshComplete();
	}
	
}
