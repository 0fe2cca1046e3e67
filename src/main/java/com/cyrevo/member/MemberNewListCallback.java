/*
 * Parses the member response for MemberNewListActivity into a MembersEntityWap and hands any
 * members to the existing adapter. The adapter must already be set before the response arrives. A
 * failure only shows a toast.
 */
package com.cyrevo.member;

import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class MemberNewListCallback implements ICallback {

    final MemberNewListActivity activity;

    MemberNewListCallback(MemberNewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        activity.membersWap = CommonUtils2.createGson().fromJson(o.toString(), new MemberNewListTypeToken(this).getType());
        // Null or empty data keeps the adapter's previous rows; otherwise setMembers replaces
        // them.
        if (activity.membersWap.getData() != null
                && activity.membersWap.getData().size() > 0) {
            activity.adapter.setMembers(activity.membersWap.getData());
        }
    }

    @Override
    public void fail(String error) {
        CommonUtils2.showToast(activity.activity, error);
    }
}
