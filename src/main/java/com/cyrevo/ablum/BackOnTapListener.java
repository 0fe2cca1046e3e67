package com.cyrevo.ablum;

import android.view.View;

/**
 * Calls the activity's onBackPressed whenever onViewTap is invoked; the view and both floats are
 * ignored.
 */
class BackOnTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final AlbumCircleActivity activity;

    BackOnTapListener(AlbumCircleActivity parent) {
        activity = parent;
    }

    @Override
    public void onViewTap(View view, float f, float f1) {
        activity.onBackPressed();
    }
}
