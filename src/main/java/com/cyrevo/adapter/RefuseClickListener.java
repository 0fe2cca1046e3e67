/*
 * Sends a rejection for the member shown in a row. The position comes from the catalog view's tag,
 * the member's uid goes out with status -1, and RefuseCallback updates the row and model once the
 * request succeeds.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.http.HttpGetRequestClub;

class RefuseClickListener implements View.OnClickListener {
    private final SortMemberAdapter.ViewHolder holder;

    RefuseClickListener(SortMemberAdapter adapter, SortMemberAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final SortMemberAdapter adapter;

    @Override
    public void onClick(View v) {
    	
        int pos = (int) holder.catalogTv.getTag();
        String mid = adapter.items.get(pos).getPerson()
            .getUid();

        HttpGetRequestClub.eventJointatic(adapter.activity, adapter.groupId, mid, -1,
            new RefuseCallback(this, holder));
    }
}
