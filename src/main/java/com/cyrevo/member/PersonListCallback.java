/*
 * Loads the person list for MemberTakeNewAdminActivity. Both outcomes end the header refresh.
 * Success parses a list of PersonEntity and builds a new MemberListAdapter with the club id,
 * selectAdmin and myPrivateCount without checking the list; failure shows a toast.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.MemberListAdapter;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class PersonListCallback implements ICallback {

	final MemberTakeNewAdminActivity activity;
	
	PersonListCallback(MemberTakeNewAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.refreshView.onHeaderRefreshComplete();
		activity.persons = CommonUtils2.createGson().fromJson(result.toString(), new PersonListTypeToken(this).getType());
		// The adapter is replaced rather than added to, so each header refresh shows only the
		// latest reply.
		activity.adapter = new MemberListAdapter(activity.activity, activity.clubId, activity.persons, activity.selectAdmin, activity.myPrivateCount);
		activity.listView.setAdapter(activity.adapter);
	}
	
	@Override
	public void fail(String result) {
		CommonUtils2.showToast(activity.activity, result);
		activity.refreshView.onHeaderRefreshComplete();
	}
	
}
