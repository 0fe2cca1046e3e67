/*
 * Opens MemberInfoActivity in admin state for the tapped row. It reads the SortModel at that
 * position from MemberRegisterActivity's adapter and passes actId as the club argument, along with
 * the row's uid.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.sortbar.SortModel;

class MemberRegisterItemClickListener implements AdapterView.OnItemClickListener {

    final MemberRegisterActivity activity;

    MemberRegisterItemClickListener(MemberRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortModel sortModel = activity.adapter.getSortMember(position);
        MemberInfoActivity.startWithState(activity.activity, activity.actId, sortModel.getUid(), MemberInfoActivity.STATE_ADMIN);
    }
}
