package com.cyrevo.ablum;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.bitmap.BitmapSaver;

class DismissSaveDialogClickListener implements View.OnClickListener {
    final SaveToPhoneLongClickListener listener;

    DismissSaveDialogClickListener(SaveToPhoneLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the save-to-phone item, matched by view id, closes the dialog and saves the
        // picture shown. Other ids are ignored.
        if (view.getId() == R.id.btn_saveto) {
            this.listener.activity.dialog.dismiss();
            BitmapSaver.saveBitmap(listener.activity, new PreGallerySaveCallback(listener.activity), listener.activity.currentBitmap());
        }

    }
}
