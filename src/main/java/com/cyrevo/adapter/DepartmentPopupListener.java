/*
 * Opens a department picker over a row's department label, but only when the adapter's view mode
 * is 100. The popup is built once per listener from the adapter's department names, and each
 * choice goes to a DepartmentItemListener for the same holder.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyrevo.costom.view.StringArrayPopup;

class DepartmentPopupListener implements View.OnClickListener {
    private final MemberSortAdapter.ViewHolder holder;
    StringArrayPopup popup;

    DepartmentPopupListener(MemberSortAdapter adapter, MemberSortAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final MemberSortAdapter adapter;

    @Override
    public void onClick(View v) {
        if(adapter.viewMode == 100){
            if (popup == null) {
            popup = new StringArrayPopup((Activity) adapter.context,
                new DepartmentItemListener(this, holder), adapter.departmentNames);
            }
            popup.showAtLocation(holder.agreeTv, Gravity.CENTER, 0, 0);
        }
    }
}
