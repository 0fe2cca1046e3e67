package com.cyrevo.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Search box for MemberNewSelectActivity; each edit stores the text as key and reloads
 * from the server.
 */
class MemberNewSelectSearchWatcher implements TextWatcher {

    final MemberNewSelectActivity activity;

    MemberNewSelectSearchWatcher(MemberNewSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box clears the key too, and reloads the whole list.
        if (!TextUtils.isEmpty(s) || !TextUtils.isEmpty(activity.key)) {
            activity.key = s.toString();
            activity.pullToRefreshView.headerRefreshing();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
