/*
 * Handles the album-list response for ClubAlbumActivity. Both outcomes call
 * onHeaderRefreshComplete first, so the pull-to-refresh spinner stops whether or not data arrives.
 * On success the JSON is parsed into the activity's album wrapper, its album list goes to the
 * adapter, and header controls are switched on from the privilege strings.
 */
package com.cyrevo.club;

import android.view.View;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class AlbumCallback implements ICallback {
    private final ClubAlbumActivity activity;

    AlbumCallback(ClubAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object object) {
        activity.pullRefreshView.onHeaderRefreshComplete();
        activity.albumEntityWap = CommonUtils2.createGson().fromJson(
                object.toString(), new ClubAlbumTypeToken(this).getType());
        // A null wrapper leaves the list and header buttons untouched; a null album list is not
        // passed to the adapter.
        if (activity.albumEntityWap != null) {
            activity.albums = activity.albumEntityWap.getData();
            if (activity.albums != null) {
                activity.adapter.setItems(activity.albums);
            }
            String[] privilegeArray = activity.albumEntityWap.getPrivates();
            // A privilege can only show a control, never hide one. "add" or "edit" reveals
            // headerRight, "delete" reveals deleteButton, and any other string is ignored.
            if (privilegeArray != null && privilegeArray.length > 0) {
                for (String privilege : privilegeArray) {
                    if ("add".equals(privilege) || "edit".equals(privilege)) {
                        activity.headerRight.setVisibility(View.VISIBLE);
                    } else if ("delete".equals(privilege)) {
                        activity.deleteButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void fail(String object) {
        activity.pullRefreshView.onHeaderRefreshComplete();
    }
}
