/*
 * Updates the header's right button as the post text changes: it is white and made visible when
 * there is text, and set to color_bb when the text is empty.
 */
package com.cyrevo.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jalterio.cn.R;

class PublishTextWatcher implements TextWatcher {
    final PublishActivity activity;

    PublishTextWatcher(PublishActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            activity.headerRight.setTextColor(activity.getResources()
                    .getColor(R.color.white));
            activity.headerRight.setVisibility(View.VISIBLE);
        } else {
            // Empty text only changes the color, so a button that has become visible stays
            // visible.
            activity.headerRight
                    .setTextColor(activity.getResources().getColor(
                            R.color.color_bb));
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
