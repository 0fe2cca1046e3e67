/*
 * Text watcher on MemberSelectActivity's search box. On every change it hands the full current
 * text to filterData, including an empty string when the box is cleared.
 */
package com.cyrevo.member;

import android.text.Editable;
import android.text.TextWatcher;

class MemberSelectSearchWatcher implements TextWatcher {

    final MemberSelectActivity activity;

    MemberSelectSearchWatcher(MemberSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
