/*
 * Opens a bottom menu when the club QR image is long-pressed, offering a single save-to-phone
 * option handled by ClubEwmSaveClickListener. The created dialog is kept in a field so that
 * listener can dismiss it.
 */
package com.cyrevo.club;

import android.app.Dialog;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.BottomSelectDialog;

import java.util.LinkedHashMap;

class ClubEwmLongClickListener implements View.OnLongClickListener {
    final ClubEwmActivity activity;
    Dialog dialog;
    ClubEwmLongClickListener(ClubEwmActivity getActivity) {
        activity = getActivity;
    }
    @Override
    public boolean onLongClick(View v) {
        final LinkedHashMap<Integer, String> data = new LinkedHashMap<Integer, String>();
        data.put(R.id.btn_saveto, activity.getResources().getString(R.string.save_to_phone));
        dialog = BottomSelectDialog.create(activity.activity, data, new ClubEwmSaveClickListener(this));
        dialog.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
