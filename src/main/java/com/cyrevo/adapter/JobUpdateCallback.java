package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

/**
 * Shows the chosen job and stores it in the model after success. On failure only a toast is shown.
 */
class JobUpdateCallback implements ICallback {
    private final MemberSortAdapter.ViewHolder holder;

    JobUpdateCallback(JobItemListener itemListener, MemberSortAdapter.ViewHolder holder) {
        this.itemListener = itemListener;
        this.holder = holder;
    }

    final JobItemListener itemListener;

    @Override
    public void success(Object obj) {
        String name = (String) holder.refuseTv.getTag();

        holder.refuseTv.setText(name);

        int pos = (int) holder.catalogTv.getTag();
        SortModel model = itemListener.popupListener.adapter.items.get(pos);
        model.setJob(name);

    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast((Activity) itemListener.popupListener.adapter.context, msg);
    }
}
