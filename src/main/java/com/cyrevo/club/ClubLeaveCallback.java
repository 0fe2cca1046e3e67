/*
 * Handles the leave-club response started by ClubLeaveDialogListener, reaching ClubDetailActivity
 * through that listener.
 */
package com.cyrevo.club;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubLeaveCallback implements ICallback {
    final ClubLeaveDialogListener listener;
    ClubLeaveCallback(ClubLeaveDialogListener getListener) {
        listener = getListener;
    }
    @Override
    public void success(Object obj) {
        listener.activity.bottomLeftButton.setClickable(true);
        // As in ClubJoinCallback, the join flag becomes 0 before checkNetworkTipsBar is called.
        // Failure only restores the button and toasts the message.
        listener.activity.clubDetail.setJoin(0);
        listener.activity.checkNetworkTipsBar();
    }

    @Override
    public void fail(String msg) {
        listener.activity.bottomLeftButton.setClickable(true);
        CommonUtils2.showToast(listener.activity.activity, msg);
    }
}
