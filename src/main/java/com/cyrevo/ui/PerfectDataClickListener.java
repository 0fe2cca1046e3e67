/*
 * Handles the avatar popup buttons of PerfectDataActivity. Every click dismisses the popup first.
 * The take-photo button then calls checkNetworkTipsBar, and the select-photo button opens the
 * gallery picker.
 */
package com.cyrevo.ui;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;

//照相，相册点击事件

class PerfectDataClickListener implements View.OnClickListener {
    final PerfectDataActivity activity;

    PerfectDataClickListener(PerfectDataActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.avatarPopup.dismiss();

        switch (v.getId()) {
            case R.id.take_photo_btn:
                activity.checkNetworkTipsBar(); // 照相

                break;
            case R.id.select_photo_btn:
                CommonUtils2.pickImageFromGallery(activity.context);// 选择相册

                break;
            default:
                break;
        }
    }
}
