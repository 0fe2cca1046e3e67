/*
 * Shows a job picker over a row's job label when the adapter's view mode is 100. The popup is
 * created on the first tap and reused after that. It lists the adapter's job names and sends each
 * choice to a JobItemListener for the same holder.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyrevo.costom.view.StringArrayPopup;
import com.cyrevo.sortbar.SortModel;

class JobPopupListener implements View.OnClickListener {
    private final MemberSortAdapter.ViewHolder holder;
    StringArrayPopup popup;

    JobPopupListener(MemberSortAdapter adapter, MemberSortAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final MemberSortAdapter adapter;

    @Override
    public void onClick(View v) {
        if(adapter.viewMode == 100){
            int pos = (int) holder.catalogTv.getTag();
            SortModel model = adapter.items.get(pos);

            if (popup == null) {
            popup = new StringArrayPopup((Activity) adapter.context, new JobItemListener(this, holder),
                adapter.jobNames);
            }
            popup.showAtLocation(holder.refuseTv, Gravity.CENTER, 0, 0);
        }
    }
}
