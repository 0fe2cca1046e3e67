/*
 * Fills MemberApplyListActivity's list from the reply. The reply is parsed into membersWap and its
 * data list is handed to the apply adapter. A null or empty list leaves the adapter's current
 * items, and a failure shows a toast.
 */
package com.cyrevo.member;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ApplyListCallback implements ICallback {

	final MemberApplyListActivity activity;
	
	ApplyListCallback(MemberApplyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.membersWap = CommonUtils2.createGson().fromJson(result.toString(), new ApplyListTypeToken(this).getType());
		if (activity.membersWap.getData() != null && activity.membersWap.getData().size() > 0) {
			activity.applyAdapter.setItems(activity.membersWap.getData());
		}
	}
	
	@Override
	public void fail(String result) {
		CommonUtils2.showToast(activity.activity, result);
	}
	
}
