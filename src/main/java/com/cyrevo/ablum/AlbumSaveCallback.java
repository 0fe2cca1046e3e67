/*
 * Turns the result of saving an image into a toast on the pager adapter's activity. A success
 * shows the formatted saved message with the Uri; an error shows the message text unchanged.
 */
package com.cyrevo.ablum;

import android.net.Uri;
import android.text.TextUtils;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;

/** 
 * 保存到相册回调.
 */
class AlbumSaveCallback implements AsyncCallback<Uri> {
    final AlbumCircleActivity.SamplePagerAdapter adapter;

    /**
     * Instantiates a new local album save callback.
     * 
     * @param adapter
     *            the adapter
     */
    AlbumSaveCallback(AlbumCircleActivity.SamplePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Uri outUri) {
        // A success toast appears only when the Uri's string form is non-empty.
        if (!TextUtils.isEmpty(outUri.toString())) {
            String text = adapter.activity.getResources().getString(R.string.tips_image_saved);
            // The tips_image_saved string is used as a format pattern, with the Uri as its single
            // argument.
            CommonUtils2.showToast(adapter.activity, String.format(text, outUri));
        }
    }

    @Override
    public void onError(String message) {
        CommonUtils2.showToast(adapter.activity, message);
    }
}
