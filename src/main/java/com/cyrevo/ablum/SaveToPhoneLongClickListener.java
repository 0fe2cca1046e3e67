/*
 * On long press, builds a bottom dialog with one save-to-phone item. It stores the dialog on the
 * activity so the item's click listener can dismiss it, then shows it. Returning true consumes the
 * long press, so no ordinary click follows.
 */
package com.cyrevo.ablum;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.BottomSelectDialog;

import java.util.LinkedHashMap;

class SaveToPhoneLongClickListener implements View.OnLongClickListener {
    final AlbumPreGalleryActivity2 activity;

    SaveToPhoneLongClickListener(AlbumPreGalleryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        LinkedHashMap<Integer, String> items = new LinkedHashMap<Integer, String>();
        // The map key is the view id that the click listener matches.
        items.put(Integer.valueOf(R.id.btn_saveto), activity.getResources().getString(R.string.save_to_phone));
        this.activity.dialog = BottomSelectDialog.create(this.activity, items, new DismissSaveDialogClickListener(this));
        this.activity.dialog.show();
        return true;
    }
}
