/*
 * Toggles a member's admin flag on the server. The row position comes from the catalog view's tag,
 * and the request asks for 1 when the member's flag is 0 and for 0 otherwise. AdminCallback then
 * applies the result to the row and its model.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.sortbar.SortModel;

class AdminClickListener implements View.OnClickListener {
    private final MemberSortAdapter.ViewHolder holder;

    AdminClickListener(MemberSortAdapter adapter, MemberSortAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final MemberSortAdapter adapter;

    @Override
    public void onClick(View v) {
        int pos = (int) holder.catalogTv.getTag();
        SortModel model = adapter.items.get(pos);

        HttpGetRequestClub.clubSetadmin(adapter.context, adapter.groupId, model.getMemberId(),
            model.getAdmin() == 0? 1:0, new AdminCallback(this, holder));
    }
}
