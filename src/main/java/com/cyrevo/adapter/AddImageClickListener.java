/*
 * When the tapped grid cell holds the "add" placeholder image, this shows the adapter's host
 * window at the bottom centre of its parent view and hides the soft keyboard. The cell's position
 * comes from the Integer tag on its photo view.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

class AddImageClickListener implements View.OnClickListener {
    private final PhotoGridAdapter.ViewHolder holder;

    AddImageClickListener(PhotoGridAdapter adapter, PhotoGridAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final PhotoGridAdapter adapter;

    @Override
    public void onClick(View v) {

        int pos = (Integer) holder.photoView.getTag();
        ImageEntity entity = adapter.images.get(pos);
        if (entity.getTagString() != null && entity.getTagString().equals("add")) {
            adapter.host.showAtLocation(adapter.parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            CommonUtils2.hideKeyboard((Activity) adapter.context);
        }
    }
}
