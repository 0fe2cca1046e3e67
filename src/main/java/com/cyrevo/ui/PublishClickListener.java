/*
 * Handles PublishActivity's photo popup. After dismissing it, the take-photo button calls
 * bindHeaderViews, and the album button opens LocalAlbumActivity with a limit on how many more
 * images may be picked.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.ablum.LocalAlbumActivity;

class PublishClickListener implements View.OnClickListener {
    final PublishActivity activity;

    PublishClickListener(PublishActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.take_photo_btn: // 拍照
                activity.bindHeaderViews();
                break;
            case R.id.select_photo_btn: // 从相册中选择

                Intent intent = new Intent(activity.context,
                        LocalAlbumActivity.class);
                // With 1 to maxImages images already selected, the limit is one higher than
                // maxImages minus the count; for example, maxImages 9 with 3 selected gives 7,
                // while 0 selected gives 9.
                if (PublishActivity.selectedImages.size() <= PublishActivity.maxImages
                        && PublishActivity.selectedImages.size() > 0) {
                    intent.putExtra(
                            "maxImageCount",
                            PublishActivity.maxImages
                                    - PublishActivity.selectedImages
                                    .size() + 1);
                } else {
                    intent.putExtra(
                            "maxImageCount",
                            PublishActivity.maxImages
                                    - PublishActivity.selectedImages
                                    .size());
                }

                // Request code 10051 is the same one QiNiuAlbumClickListener uses for this album
                // screen.
                activity.startActivityForResult(
                        intent,
                        10051);

                break;
            default:
                break;
        }
    }
}
