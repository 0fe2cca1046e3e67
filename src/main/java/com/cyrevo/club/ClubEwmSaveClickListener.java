/*
 * Handles the QR long-press menu. On the save option it closes the menu, pulls the bitmap out of
 * the activity's QR image view and passes it to BitmapSaver together with the activity's
 * uriCallback.
 */
package com.cyrevo.club;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.bitmap.BitmapSaver;

class ClubEwmSaveClickListener implements View.OnClickListener {
    final ClubEwmLongClickListener parent;
    ClubEwmSaveClickListener(ClubEwmLongClickListener getParent) {
        parent = getParent;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saveto:
                parent.dialog.dismiss();
                // The QR image's drawable must be a BitmapDrawable, or the cast throws
                // ClassCastException.
                Bitmap bitmap = ((BitmapDrawable)parent.activity.qrImage.getDrawable()).getBitmap();
                if (bitmap != null) {
                    BitmapSaver.saveBitmap(parent.activity.activity, parent.activity.uriCallback, bitmap);
                }
                break;
            // Any other view id is ignored and the menu stays open.
            default:
                break;
        }
    }
}
