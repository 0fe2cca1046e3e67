package com.cyrevo.ablum;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ImageLoadingListener listener;

    /**
     * Instantiates a new back click listener.
     * 
     * @param listener
     *            the listener
     */
    BackClickListener(ImageLoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Acts like the back key on the activity that owns the pager adapter.
        listener.adapter.activity.onBackPressed();
    }
}
