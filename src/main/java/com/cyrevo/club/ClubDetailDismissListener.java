/*
 * Closes the activity's inquiry dialog when a dialog button is pressed; the button index is
 * ignored, so any button wired to it just dismisses.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

class ClubDetailDismissListener implements DialogInterface.OnClickListener {
    final ClubDetailActivity activity;
    ClubDetailDismissListener(ClubDetailActivity getActivity) {
        activity = getActivity;
    }

    /**
     * 关闭询问对话框
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.inquiryDialog.dismiss();
    }
}
