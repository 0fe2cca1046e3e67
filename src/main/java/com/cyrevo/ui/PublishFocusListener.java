/*
 * When the content field gains focus, the expression panel and the image grid are hidden; losing
 * focus changes nothing.
 */
package com.cyrevo.ui;

import android.view.View;

class PublishFocusListener implements View.OnFocusChangeListener {
    final PublishActivity activity;

    PublishFocusListener(PublishActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.faceContainer.setVisibility(View.GONE);
            activity.imageGrid.setVisibility(View.GONE);
        }
    }
}
