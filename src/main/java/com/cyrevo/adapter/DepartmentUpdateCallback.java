/*
 * Applies a successful department change. The chosen name and the row position are captured in the
 * constructor from the tags DepartmentItemListener set, so rebinding the recycled row later does
 * not change which member is updated. On failure the server's message is shown as a toast.
 */
package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

class DepartmentUpdateCallback implements ICallback {
    private final MemberSortAdapter.ViewHolder holder;
    private final String name;
    private final int pos;

    DepartmentUpdateCallback(DepartmentItemListener itemListener, MemberSortAdapter.ViewHolder holder) {
        this.itemListener = itemListener;
        this.holder = holder;
        this.name = (String) holder.agreeTv.getTag();
        this.pos = (int) holder.catalogTv.getTag();
    }

    final DepartmentItemListener itemListener;

    @Override
    public void success(Object obj) {
        // The name and the row are the ones tagged when the request was made.
        if (Integer.valueOf(pos).equals(holder.catalogTv.getTag())) {
            holder.agreeTv.setText(name);
        }

        // The model is updated even when the row now shows another member, so the next bind of
        // that position shows the new department.
        SortModel model = itemListener.popupListener.adapter.items.get(pos);
        model.setDepartment(name);

    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast((Activity) itemListener.popupListener.adapter.context, msg);
    }
}
