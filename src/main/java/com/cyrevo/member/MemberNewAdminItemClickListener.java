/*
 * Routes a tap on a MemberNewAdminActivity row according to the activity's state. In select state
 * it opens MemberTakeNewAddActivity with the member's user info and request code 60002. In manage
 * state it opens MemberInfoActivity. Any other state does nothing.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.MembersEntity;

class MemberNewAdminItemClickListener implements AdapterView.OnItemClickListener {

    final MemberNewAdminActivity activity;

    MemberNewAdminItemClickListener(MemberNewAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MembersEntity entity = activity.adapter.getMember(position);
        if (activity.state == MemberNewAdminActivity.STATE_SELECT) {
            MemberTakeNewAddActivity.start(activity.activity, activity.clubId, entity.getUinfo(), 60002);
        } else if (activity.state == MemberNewAdminActivity.STATE_MANAGE) {
            // Only when myPrivates is exactly 100 does the info screen open in delete state, with
            // the row position passed along. Any other value opens it in self state.
            if (activity.myPrivates == 100) {
                MemberInfoActivity.startWithPosition(activity.activity, activity.clubId, entity.getUid(), MemberInfoActivity.STATE_DELETE, position);
            } else {
                MemberInfoActivity.startWithState(activity.activity, activity.clubId, entity.getUid(), MemberInfoActivity.STATE_SELF);
            }
        }
    }
}
