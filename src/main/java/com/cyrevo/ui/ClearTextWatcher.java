/*
 * Clears the password field of MyLoginActivity on every change to the text this watcher is
 * attached to; the before and after hooks do nothing.
 */
package com.cyrevo.ui;

import android.text.Editable;
import android.text.TextWatcher;

class ClearTextWatcher implements TextWatcher {
    final MyLoginActivity activity;

    ClearTextWatcher(MyLoginActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable arg0) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.passwordEdit.setText(null);
    }
}
