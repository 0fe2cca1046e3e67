/*
 * Updates ClubDetailActivity's follow button once a follow or unfollow request finishes, making it
 * clickable again in both outcomes.
 */
package com.cyrevo.club;

import com.jalterio.cn.R;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

 class ClubFollowCallback implements ICallback {
    final ClubDetailActivity activity;
    /**
     * Chooses the button's look after success. 1 shows the follow-club label on yerrow3, 2 shows
     * the unfollow label on gray4, and any other value leaves text and background unchanged.
     */
    private final int followState;
    ClubFollowCallback(ClubDetailActivity getActivity, int getFollowState) {
        activity = getActivity;
        followState = getFollowState;
    }

    @Override
    public void success(Object obj) {
        activity.bottomRightButton.setClickable(true);
        if(followState == 1){
            activity.bottomRightButton.setText("关注社团");
            activity.bottomRightButton.setBackgroundResource(R.color.yerrow3);
        }else if(followState == 2){
            activity.bottomRightButton.setText("取消关注");
            activity.bottomRightButton.setBackgroundResource(R.color.gray4);
        }
    }

    @Override
    public void fail(String msg) {
        // On failure the label is kept as it was and the server message is toasted.
        activity.bottomRightButton.setClickable(true);
        CommonUtils2.showToast(activity.activity, msg);
    }
}
