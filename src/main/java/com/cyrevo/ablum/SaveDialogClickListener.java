package com.cyrevo.ablum;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.bitmap.BitmapSaver;

import uk.co.senab.photoview.PhotoView;

/**
 * Handles the save option of the dialog opened by SaveDialogLongClickListener.
 */
class SaveDialogClickListener implements View.OnClickListener {
    final SaveDialogLongClickListener listener;
    private final PhotoView photoView;

    /**
     * Instantiates a new album save dialog click listener.
     * 
     * @param listener
     *            the listener
     * @param photoView2
     *            the photo view2
     */
    SaveDialogClickListener(SaveDialogLongClickListener listener, PhotoView photoView2) {
        this.listener = listener;
        this.photoView = photoView2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_saveto:
            // Relies on dialog being set by the long-click listener that created this one.
            listener.adapter.activity.dialog.dismiss();
            photoView.setDrawingCacheEnabled(true);
            // Throws ClassCastException if the drawable is not a BitmapDrawable, and
            // NullPointerException if there is none. The loaded image is saved, not the zoomed
            // view.
            BitmapDrawable bitmapDrawable = (BitmapDrawable)photoView.getDrawable();
            Bitmap img = bitmapDrawable.getBitmap();
            photoView.setDrawingCacheEnabled(false);
            BitmapSaver.saveBitmap(listener.adapter.activity, listener.adapter.uriCallback, img);
        default:
            break;
        }
    }
}
