package com.cyrevo.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrevo.utils.CommonUtils2;

class PhoneNumberWatcher implements TextWatcher {

    final LoginRegisterActivity activity;

    PhoneNumberWatcher(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The code can be asked for only once a whole mobile number is typed. */
    public void afterTextChanged(Editable s) {
        activity.smsButton.setClickable(CommonUtils2.isPhoneNumber(s.toString().trim()));
    }
}
