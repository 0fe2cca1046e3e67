/*
 * Handles cancellation of the add-album dialog. onCancel does nothing, so cancelling only closes
 * the dialog and changes no activity state.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

/**
 * 取消添加相册窗口监听
 */
 class ClubAddAlbumCancelListener implements DialogInterface.OnCancelListener {
    final ClubAddAlbumActivity activity;
    ClubAddAlbumCancelListener(ClubAddAlbumActivity getActivity) {
        activity = getActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
