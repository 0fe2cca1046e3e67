/*
 * Opens MemberInfoActivity in view state for the tapped member. The member is taken from
 * MemberNewListActivity's adapter by row position, and the club id and user id are passed along.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.MembersEntity;

class MemberNewListItemClickListener implements AdapterView.OnItemClickListener {

    final MemberNewListActivity activity;

    MemberNewListItemClickListener(MemberNewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MembersEntity entity = activity.adapter.getMember(position);

        MemberInfoActivity.startWithState(activity.activity, activity.clubId, entity.getUid(), MemberInfoActivity.STATE_VIEW);
    }
}
