/*
 * Turns the club-list response into ClubListActivity state. It hides loading, parses via
 * ClubListTypeToken, and stores the clubs and hot tags. The tags go to showTags and the clubs to
 * the adapter. On failure the load-fail view is shown instead.
 */
package com.cyrevo.club;

import com.cyrevo.entity.ClubListEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * The type Club list callback.
 */
class ClubListCallback implements ICallback {
    private final ClubListActivity activity;

    /**
     * Instantiates a new Club list callback.
     *
     * @param activity the activity
     */
    ClubListCallback(ClubListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object object) {
        activity.hideLoading();
        activity.clubListWrap = CommonUtils2.createGson().fromJson(object.toString(),
                new ClubListTypeToken(this).getType());
        // clubs is kept on the activity because ClubListItemClickListener reads it by row
        // position.
        activity.clubs = activity.clubListWrap.getData();
        activity.tagNames = activity.clubListWrap.getHottags();
        activity.showTags(activity.tagNames);
        activity.clubAdapter.setClubs(activity.clubs);
    }

    @Override
    public void fail(String object) {
        activity.showLoadFail();
    }
}
