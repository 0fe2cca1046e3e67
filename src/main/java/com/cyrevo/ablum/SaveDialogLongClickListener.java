/*
 * On a long press of a photo, builds a bottom dialog with a single save-to-phone option keyed by
 * R.id.btn_saveto. It stores the dialog in the activity's dialog field and shows it. The
 * SaveDialogClickListener it creates reads that field to dismiss the dialog before saving the
 * PhotoView's bitmap.
 */
package com.cyrevo.ablum;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.BottomSelectDialog;

import java.util.LinkedHashMap;

import uk.co.senab.photoview.PhotoView;

/** 
 * 对话框长按侦听器.
 */
class SaveDialogLongClickListener implements View.OnLongClickListener {
    final AlbumCircleActivity.SamplePagerAdapter adapter;
    private final PhotoView photoView;

    /**
     * Instantiates a new local album save dialog long click listener.
     * 
     * @param adapter
     *            the adapter
     * @param photoView
     *            the photo view
     */
    SaveDialogLongClickListener(AlbumCircleActivity.SamplePagerAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public boolean onLongClick(View v) {
        // LinkedHashMap keeps the options in insertion order.
        LinkedHashMap<Integer, String> dataMap = new LinkedHashMap<Integer, String>();
        dataMap.put(R.id.btn_saveto, adapter.activity.getResources().getString(R.string.save_to_phone));
        // The dialog is stored on the activity before it is shown, because the click listener
        // dismisses it through that field.
        adapter.activity.dialog = BottomSelectDialog.create(adapter.activity, dataMap, new SaveDialogClickListener(this, photoView));
        adapter.activity.dialog.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
