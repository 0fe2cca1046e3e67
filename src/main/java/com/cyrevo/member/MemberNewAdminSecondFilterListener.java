/*
 * Applies a pick from MemberNewAdminActivity's department popup. It closes the popup, shows the
 * option's value on the department button, stores its id as departmentId and starts a header
 * refresh. The position indexes departmentOptions, so that list must match the popup rows in
 * order.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class MemberNewAdminSecondFilterListener implements AdapterView.OnItemClickListener {

    final MemberNewAdminActivity activity;

    MemberNewAdminSecondFilterListener(MemberNewAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.departmentPopup.dismiss();
        ValueEntity entity = activity.departmentOptions.get(position);
        activity.departmentButton.setText(entity.getValue());
        activity.departmentId = entity.getId();
        activity.pullToRefreshView.headerRefreshing();
    }
}
