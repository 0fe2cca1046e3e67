/*
 * Reports the outcome of sharing a club with a toast. Code 200 counts as success; any other code
 * shows a failure text with the code in brackets.
 */
package com.cyrevo.club;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.cyrevo.utils.CommonUtils2;

/**
 * 分享监听
 */
class ClubShareListener implements SocializeListeners.SnsPostListener {
    final ClubDetailActivity activity;
    ClubShareListener(ClubDetailActivity getActivity) {
        activity = getActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode,
                           SocializeEntity entity) {
        if (eCode == 200) {
            CommonUtils2.showToast(activity.activity,"分享成功！");
        } else {
            String eMsg = "";
            // Only -101 adds a reason. Code 40000, for example, yields "分享失败[40000] " with nothing
            // after the space.
            if (eCode == -101) {
                eMsg = "没有授权";
            }
            Toast.makeText(activity.activity, "分享失败["+eCode+"] " +
                    eMsg,Toast.LENGTH_SHORT).show();
        }
    }
}
