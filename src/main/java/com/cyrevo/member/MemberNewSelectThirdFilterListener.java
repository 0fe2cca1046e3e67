/*
 * Applies a pick from MemberNewSelectActivity's job popup. It closes the popup, shows the option's
 * value on the job button, stores its id as jobId and starts a header refresh. The position
 * indexes jobOptions, so that list must match the popup rows in order.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ValueEntity;

class MemberNewSelectThirdFilterListener implements AdapterView.OnItemClickListener {

    final MemberNewSelectActivity activity;

    MemberNewSelectThirdFilterListener(MemberNewSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.jobPopup.dismiss();
        ValueEntity entity = activity.jobOptions.get(position);
        activity.jobButton.setText(entity.getValue());
        activity.jobId = entity.getId();
        activity.pullToRefreshView.headerRefreshing();
    }
}
