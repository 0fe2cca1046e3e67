/*
 * Opens MemberTakeNewAddActivity for the tapped member with the club id and request code 60003.
 * Before that, it records the row position in a static field of MemberTakeNewAdminActivity.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.member.MemberTakeNewAddActivity;
import com.cyrevo.member.MemberTakeNewAdminActivity;

class MemberItemClickListener implements View.OnClickListener{
    final MemberListAdapter adapter;
    private final MemberListAdapter.MemberViewHolder holder;

    MemberItemClickListener(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int i = (Integer) holder.catalogTv.getTag();
        PersonEntity person = adapter.persons.get(i);

        // The position goes through shared static state, so it holds only the most recent tap.
        MemberTakeNewAdminActivity.editPosition=i;

        MemberTakeNewAddActivity.start(adapter.activity,adapter.clubId,person,60003);
    }
}
