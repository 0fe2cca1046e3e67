package com.cyrevo.utils;

import android.content.Context;
import android.content.DialogInterface;

/** "Update" in the version offer: starts the download of the given path. */
class UpdateOfferClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final String loadpath;

    UpdateOfferClickListener(Context context, String loadpath) {
        this.context = context;
        this.loadpath = loadpath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new UpdateAppManager(context).downloadApk(loadpath);
    }
}
