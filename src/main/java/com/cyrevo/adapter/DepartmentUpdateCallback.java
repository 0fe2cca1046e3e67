package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

/**
 * Applies the chosen department after a successful update. On failure only a toast is shown, and
 * the text and model keep the old value.
 */
class DepartmentUpdateCallback implements ICallback {
    private final MemberSortAdapter.ViewHolder holder;

    DepartmentUpdateCallback(DepartmentItemListener itemListener, MemberSortAdapter.ViewHolder holder) {
        this.itemListener = itemListener;
        this.holder = holder;
    }

    final DepartmentItemListener itemListener;

    @Override
    public void success(Object obj) {
        String name = (String) holder.agreeTv.getTag();

        holder.agreeTv.setText(name);

        int pos = (int) holder.catalogTv.getTag();
        SortModel model = itemListener.popupListener.adapter.items.get(pos);
        // The model is updated too, so the department survives rebinding.
        model.setDepartment(name);

    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast((Activity) itemListener.popupListener.adapter.context, msg);
    }
}
