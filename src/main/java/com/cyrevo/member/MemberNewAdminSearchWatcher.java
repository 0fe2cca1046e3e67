package com.cyrevo.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Search box for MemberNewAdminActivity; each non-empty edit stores the text as key and reloads
 * from the server.
 */
class MemberNewAdminSearchWatcher implements TextWatcher {

    final MemberNewAdminActivity activity;

    MemberNewAdminSearchWatcher(MemberNewAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text starts no reload, so clearing the box keeps the last key and rows.
        if (!TextUtils.isEmpty(s)) {
            activity.key = s.toString();
            activity.pullToRefreshView.headerRefreshing();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
