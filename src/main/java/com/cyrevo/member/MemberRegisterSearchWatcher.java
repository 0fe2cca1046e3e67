/*
 * Text watcher on MemberRegisterActivity's search box. On every change it passes the full current
 * text to the activity's filter, including an empty string when the box is cleared.
 */
package com.cyrevo.member;

import android.text.Editable;
import android.text.TextWatcher;

class MemberRegisterSearchWatcher implements TextWatcher {

    final MemberRegisterActivity activity;

    MemberRegisterSearchWatcher(MemberRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
