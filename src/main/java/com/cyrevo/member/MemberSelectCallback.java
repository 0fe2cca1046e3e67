/*
 * Handles the member response for MemberSelectActivity. It parses a MembersEntityWap, turns the
 * members into sortable rows and orders them with pinyinComparator. Rows whose uid matches one of
 * the activity's persons are marked selected, and a new SelectMemberAdapter is installed. An empty
 * or null result instead hides the header's right button and the bottom bar.
 */
package com.cyrevo.member;

import android.view.View;

import com.cyrevo.adapter.SelectMemberAdapter;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

import java.util.Collections;

class MemberSelectCallback implements ICallback {

    final MemberSelectActivity activity;

    MemberSelectCallback(MemberSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        activity.membersWrapper = CommonUtils2.createGson().a(o.toString(), new MemberSelectTypeToken(this).getType());
        if (activity.membersWrapper.getData() != null
                && activity.membersWrapper.getData().size() > 0) {
            activity.members = activity.membersWrapper.getData();

            //填充ListView数据
            activity.sourceItems = activity.filledData(activity.members);

            Collections.sort(activity.sourceItems, activity.pinyinComparator);

            // Selection is matched by uid after sorting, so it follows each member whatever its
            // position. For example, persons with uids 3 and 5 against rows 1, 3 and 4 mark only
            // row 3.
            if (activity.persons != null && activity.persons.size() > 0) {
                for (PersonEntity tempPerson : activity.persons) {
                    for (SortModel sortModel : activity.sourceItems) {
                        if (tempPerson.getUid().equals(sortModel.getUid())) {
                            sortModel.setSelected(true);
                        }
                    }
                }
            }

            activity.adapter = new SelectMemberAdapter(activity.activity, activity.clubId, activity.sourceItems, activity.isAdmin);
            activity.listView.setAdapter(activity.adapter);
        } else {
            // With no members, the header action and bottom bar are hidden, and the list and
            // adapter keep their previous state.
            activity.headerRight.setVisibility(View.GONE);
            activity.bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String error) {
        CommonUtils2.showToast(activity.activity, error);
    }
}
