/*
 * Applies a pick from MemberNewSelectActivity's area popup. It closes the popup, shows the
 * option's value on the area button, stores its id as areaId and starts a header refresh. The
 * position indexes areaOptions, so that list must match the popup rows in order.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class MemberNewSelectFirstFilterListener implements AdapterView.OnItemClickListener {

    final MemberNewSelectActivity activity;

    MemberNewSelectFirstFilterListener(MemberNewSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.areaPopup.dismiss();
        ValueEntity entity = activity.areaOptions.get(position);
        activity.areaButton.setText(entity.getValue());
        activity.areaId = entity.getId();
        activity.pullToRefreshView.headerRefreshing();
    }
}
