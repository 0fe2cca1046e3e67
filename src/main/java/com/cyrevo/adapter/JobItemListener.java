/*
 * Handles a choice in the job popup. It closes the popup, finds the member through the position
 * tagged on the catalog view and the job by the chosen index, then sends the update with a
 * JobUpdateCallback.
 */
package com.cyrevo.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.JobEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.sortbar.SortModel;

class JobItemListener implements AdapterView.OnItemClickListener {
    private final MemberSortAdapter.ViewHolder holder;

    JobItemListener(JobPopupListener popupListener, MemberSortAdapter.ViewHolder holder) {
        this.popupListener = popupListener;
        this.holder = holder;
    }

    final JobPopupListener popupListener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupListener.popup.dismiss();
        int pos = (int) holder.catalogTv.getTag();
        SortModel model = popupListener.adapter.items.get(pos);
        JobEntity item = popupListener.adapter.jobs.get(position);
        // The job name goes into the refuse view's tag, which JobUpdateCallback reads when it is
        // built, so this step must come before the request call.
        holder.refuseTv.setTag(item.getJob());
        HttpGetRequestClub.clubUpdatejob(popupListener.adapter.context, popupListener.adapter.groupId,
            model.getMemberId(), item.getId(), new JobUpdateCallback(this, holder));
    }
}
