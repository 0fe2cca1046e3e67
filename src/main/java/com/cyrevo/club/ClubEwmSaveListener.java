/*
 * Receives the outcome of saving the QR bitmap and reports it with a toast. On success the saved
 * Uri is inserted into the image-saved tip through String.format; on error the message is shown as
 * given.
 */
package com.cyrevo.club;

import android.net.Uri;
import android.text.TextUtils;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.utils.CommonUtils2;

 class ClubEwmSaveListener implements AsyncCallback<Uri> {
    final ClubEwmActivity activity;
    ClubEwmSaveListener(ClubEwmActivity getActivity) {
        activity = getActivity;
    }
    @Override
    public void onSuccess(Uri uri) {
        // An empty Uri string produces no toast at all.
        if (!TextUtils.isEmpty(uri.toString())) {
            String imageSavedTip = activity.activity.getResources().getString(R.string.tips_image_saved);
            CommonUtils2.showToast(activity.activity, String.format(imageSavedTip, uri));
        }
    }

    @Override
    public void onError(String msg) {
        CommonUtils2.showToast(activity.activity, msg);
    }
}
