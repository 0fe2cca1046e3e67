/*
 * Appends the next page of members to MemberNewAdminActivity's existing adapter, or records that
 * no pages remain. Both success and failure clear loadingMore and close the pull-to-refresh
 * footer.
 */
package com.cyrevo.member;

import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class MemberNewAdminMoreCallback implements ICallback {

    final MemberNewAdminActivity activity;

    MemberNewAdminMoreCallback(MemberNewAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        // loadingMore is cleared first on both paths, so another page request can start.
        activity.loadingMore = false;
        activity.pullToRefreshView.onFooterRefreshComplete();
        activity.membersWap = CommonUtils2.createGson().fromJson(o.toString(), new MemberNewAdminMoreTypeToken(this).getType());
        if (activity.membersWap.getData() != null && activity.membersWap.getData().size() > 0) {
            activity.members = activity.membersWap.getData();
            // Appending relies on MemberNewAdminCallback having installed the adapter.
            activity.adapter.addMembers(activity.members);
        } else {
            // A null or empty page sets hasMore to false, marking that no further pages remain.
            activity.hasMore = false;
        }
    }

    @Override
    public void fail(String error) {
        activity.loadingMore = false;
        CommonUtils2.showToast(activity.activity, error);
        activity.pullToRefreshView.onFooterRefreshComplete();
    }
}
