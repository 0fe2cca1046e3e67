package com.cyrevo.club;

import android.content.DialogInterface;

/**
 * The type Dismiss dialog listener.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    private final ClubLabelSetActivity activity;

    /**
     * Instantiates a new Dismiss dialog listener.
     *
     * @param activity the activity
     */
    DismissDialogListener(ClubLabelSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the activity's stored deleteDialog, not the passed dialog, and ignores which
        // button was pressed.
        activity.deleteDialog.dismiss();
    }
}
