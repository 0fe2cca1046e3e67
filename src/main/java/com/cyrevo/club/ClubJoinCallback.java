/*
 * Handles the response to a join request from ClubDetailActivity, making the left bottom button
 * clickable again in both outcomes.
 */
package com.cyrevo.club;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubJoinCallback implements ICallback{
    final ClubDetailActivity activity;
    ClubJoinCallback(ClubDetailActivity getActivity) {
        activity= getActivity;
    }
    @Override
    public void success(Object obj) {
        activity.bottomLeftButton.setClickable(true);
        // The cached detail's join flag is set to 0 before checkNetworkTipsBar runs, so anything
        // read from clubDetail there sees the new value.
        activity.clubDetail.setJoin(0);
        activity.checkNetworkTipsBar();
    }

    @Override
    public void fail(String msg) {
        activity.bottomLeftButton.setClickable(true);
        CommonUtils2.showToast(activity.activity, msg);
    }
}
