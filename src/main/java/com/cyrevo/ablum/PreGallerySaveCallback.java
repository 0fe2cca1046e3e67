/*
 * Shows the result of saving an image as a toast on the gallery activity. A success shows the
 * formatted saved message with the Uri; an error shows the message text unchanged.
 */
package com.cyrevo.ablum;

import android.net.Uri;
import android.text.TextUtils;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;

/** 
 * 保存到相册的回调方法.
 */
class PreGallerySaveCallback implements AsyncCallback<Uri> {
    final AlbumPreGalleryActivity2 activity;

    /**
     * Instantiates a new local pre gallery save callback.
     * 
     * @param activity
     *            the activity
     */
    PreGallerySaveCallback(AlbumPreGalleryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri outUri) {
        // A Uri whose string form is empty produces no toast.
        if (!TextUtils.isEmpty(outUri.toString())) {
            String text = activity.getResources().getString(R.string.tips_image_saved);
            // tips_image_saved is a format pattern that takes the Uri as its only argument.
            CommonUtils2.showToast(activity, String.format(text, outUri));
        }
    }

    @Override
    public void onError(String message) {
        CommonUtils2.showToast(activity, message);
    }

}
