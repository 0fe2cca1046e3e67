/*
 * Builds the club switch list. On success it hides loading, parses the response via
 * ClubSwitchTypeToken, and creates a new ClubTabAdapter from the whole wrapper, which replaces the
 * list's adapter on every response. On failure it shows the load-fail view.
 */
package com.cyrevo.club;

import com.cyrevo.adapter.ClubTabAdapter;
import com.cyrevo.entity.ClubSwitchEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubSwitchCallback implements ICallback {
    private final ClubSwitchActivity activity;

    ClubSwitchCallback(ClubSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object object) {
        activity.hideLoading();
        ClubSwitchEntityWap switchEntityWap = CommonUtils2.createGson().fromJson(
                object.toString(), new ClubSwitchTypeToken(this).getType());
        switchEntityWap.getMyclub();
        activity.adapter = new ClubTabAdapter(activity.activity,
                switchEntityWap);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void fail(String object) {
        activity.showLoadFail();
    }
}
