/*
 * Loads the registration list for MemberRegisterActivity. The response JSON is parsed into a list
 * of PersonEntity, converted to sortable rows by toSortItems and ordered with pinyinComparator.
 * The rows are then shown through a new SortMemberAdapter that is also given actId.
 */
package com.cyrevo.member;

import com.cyrevo.adapter.SortMemberAdapter;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.Collections;

class MemberRegisterCallback implements ICallback {

    final MemberRegisterActivity activity;

    MemberRegisterCallback(MemberRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        activity.persons = CommonUtils2.createGson().fromJson(o.toString(), new MemberRegisterTypeToken(this).getType());
        // A null or empty list leaves the adapter unset, which MemberRegisterSideBarListener
        // checks before jumping.
        if (activity.persons != null && activity.persons.size() > 0) {
            activity.sortItems = activity.toSortItems(activity.persons);
            Collections.sort(activity.sortItems, activity.pinyinComparator);
            activity.adapter = new SortMemberAdapter(activity.activity, activity.sortItems, activity.actId);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void fail(String error) {
        CommonUtils2.showToast(activity.activity, error);
    }
}
