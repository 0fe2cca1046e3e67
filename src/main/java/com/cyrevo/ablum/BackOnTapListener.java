package com.cyrevo.ablum;

import android.view.View;

/**
 * Calls the activity's onBackPressed whenever a(...) is invoked; the view and both floats are
 * ignored.
 */
class BackOnTapListener implements uk.co.senab.photoview.e.e_2 {
    final AlbumCircleActivity activity;

    BackOnTapListener(AlbumCircleActivity parent) {
        activity = parent;
    }

    @Override
    public void a(View view, float f, float f1) {
        activity.onBackPressed();
    }
}
