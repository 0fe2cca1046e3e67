/*
 * Handles a tap on a sort-list row's admin control: it finds the member at the row's tagged
 * position and asks the server to flip that member's admin flag, and AdminToggleCallback applies
 * the result.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.HttpGetRequestClub;

class AdminToggleClickListener implements View.OnClickListener{
    final MembersSortAdapter adapter;
    private final MembersSortAdapter.SortViewHolder holder;

    AdminToggleClickListener(MembersSortAdapter adapter, MembersSortAdapter.SortViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int i = (Integer) holder.catalogTv.getTag();
        MembersEntity member = adapter.members.get(i);
        String uid = member.getUid();
        // The requested value is the opposite of the current flag: 0 becomes 1, and any nonzero
        // value becomes 0.
        int admin_tmp = member.getAdmin()==0?1:0;
        HttpGetRequestClub.clubSetadmin(adapter.context, adapter.label, uid, admin_tmp, new AdminToggleCallback(this, holder));
    }
}
