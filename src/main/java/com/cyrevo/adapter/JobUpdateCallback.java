/*
 * Applies a successful job change. The job name and the row position are read from the tags
 * JobItemListener set when the callback is built, so rebinding the recycled row later does not
 * change which member is updated. On failure the server's message is shown as a toast.
 */
package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

class JobUpdateCallback implements ICallback {
    private final MemberSortAdapter.ViewHolder holder;
    private final String name;
    private final int pos;

    JobUpdateCallback(JobItemListener itemListener, MemberSortAdapter.ViewHolder holder) {
        this.itemListener = itemListener;
        this.holder = holder;
        this.name = (String) holder.refuseTv.getTag();
        this.pos = (int) holder.catalogTv.getTag();
    }

    final JobItemListener itemListener;

    @Override
    public void success(Object obj) {
        // The name and the row are the ones tagged when the request was made.
        if (Integer.valueOf(pos).equals(holder.catalogTv.getTag())) {
            holder.refuseTv.setText(name);
        }

        // The model is updated whether or not the row still shows this member, so the next bind of
        // that position shows the new job.
        SortModel model = itemListener.popupListener.adapter.items.get(pos);
        model.setJob(name);

    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast((Activity) itemListener.popupListener.adapter.context, msg);
    }
}
