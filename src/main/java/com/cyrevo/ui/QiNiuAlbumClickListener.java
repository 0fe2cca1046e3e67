/*
 * Opens LocalAlbumActivity with request code 10051 and a limit on how many images may be picked.
 */
package com.cyrevo.ui;

import android.content.Intent;
import android.view.View;

import com.cyrevo.ablum.LocalAlbumActivity;

class QiNiuAlbumClickListener implements View.OnClickListener {
    final QiNiuActivity activity;

    QiNiuAlbumClickListener(QiNiuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity,
                LocalAlbumActivity.class);
        // maxImages - 1 - size + 1 equals maxImages - size; for example, 9 and 4 give 5.
        intent.putExtra(
                "maxImageCount",
                activity.maxImages
                        - 1
                        - activity.selectedImages
                        .size() + 1);
        activity.startActivityForResult(intent, 10051);
    }
}
