/*
 * Item-click listener for MemberSelectActivity whose handler takes no action when a row is tapped.
 */
package com.cyrevo.member;

import android.view.View;
import android.widget.AdapterView;

class MemberSelectItemClickListener implements AdapterView.OnItemClickListener {

    final MemberSelectActivity activity;

    MemberSelectItemClickListener(MemberSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
