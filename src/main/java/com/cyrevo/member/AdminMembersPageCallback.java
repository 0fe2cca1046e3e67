/*
 * Handles a further page of members on MemberSetAdminActivity. It clears the loading flag, ends
 * the footer refresh and appends any returned members to the existing adapter. A missing or empty
 * page sets hasMore to false.
 */
package com.cyrevo.member;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class AdminMembersPageCallback implements ICallback {

	final MemberSetAdminActivity activity;
	
	AdminMembersPageCallback(MemberSetAdminActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		// loading is reset on both success and failure, so another page can be requested
		// afterwards.
		activity.loading = false;
		activity.refreshView.onFooterRefreshComplete();
		activity.membersWrapper = CommonUtils2.createGson().fromJson(result.toString(), new AdminMembersPageTypeToken(this).getType());
		if (activity.membersWrapper.getData() != null && activity.membersWrapper.getData().size() > 0) {
			activity.members = activity.membersWrapper.getData();
			// Only appends, so the adapter must already exist from AdminMembersLoadCallback.
			activity.adapter.addMembers(activity.members);
		} else {
			activity.hasMore = false;
		}
	}
	
	@Override
	public void fail(String result) {
		activity.loading = false;
		CommonUtils2.showToast(activity.activity, result);
		activity.refreshView.onFooterRefreshComplete();
	}
	
}
