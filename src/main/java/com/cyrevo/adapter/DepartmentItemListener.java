/*
 * Handles a choice in the department popup. It closes the popup, finds the member through the
 * position tagged on the catalog view and the department by the chosen index, then asks the server
 * to move the member. DepartmentUpdateCallback applies the change on success.
 */
package com.cyrevo.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.sortbar.SortModel;

class DepartmentItemListener implements AdapterView.OnItemClickListener {
    private final MemberSortAdapter.ViewHolder holder;

    DepartmentItemListener(DepartmentPopupListener popupListener, MemberSortAdapter.ViewHolder holder) {
        this.popupListener = popupListener;
        this.holder = holder;
    }

    final DepartmentPopupListener popupListener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupListener.popup.dismiss();
        int pos = (int) holder.catalogTv.getTag();
        SortModel model = popupListener.adapter.items.get(pos);
        DepartmentEntity item = popupListener.adapter.departments.get(position);
        // The department name is stored in the agree view's tag because DepartmentUpdateCallback
        // reads it there in its constructor, so it must be set before that callback is built.
        holder.agreeTv.setTag(item.getDepartment());
        HttpGetRequestClub.clubUpdategroup(popupListener.adapter.context, popupListener.adapter.groupId,
            model.getMemberId(), item.getId(), new DepartmentUpdateCallback(this, holder));
    }
}
