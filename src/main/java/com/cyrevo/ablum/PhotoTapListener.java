package com.cyrevo.ablum;

import android.view.View;

/** 
 * 缩放控件单击监听器.
 */
class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final AlbumPagerAdapter adapter;

    /**
     * Instantiates a new local photo tap listener.
     * 
     * @param adapter
     *            the adapter
     */
    PhotoTapListener(AlbumPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // itemListener may be unset; the tap coordinates are ignored either way.
        if (adapter.itemListener != null) {
            adapter.itemListener.onAction();
        }
    }

}
