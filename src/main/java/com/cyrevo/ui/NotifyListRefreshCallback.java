/*
 * Completes a pull-to-refresh for NotifyListActivity by passing the parsed notices to the
 * adapter's setNotifies.
 */
package com.cyrevo.ui;

import com.cyrevo.entity.NotifyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class NotifyListRefreshCallback implements ICallback {
    final NotifyListActivity activity;

    NotifyListRefreshCallback(NotifyListActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.hideLoading();
        activity.pullRefreshView.onHeaderRefreshComplete();
        // Both success and failure reset isLoading and stop the header spinner, so a new refresh
        // or load-more can begin.
        activity.isLoading = false;

        ArrayList<NotifyEntity> data = (ArrayList<NotifyEntity>) CommonUtils2.createGson().fromJson(
                res.toString(),
                new NotifyListTypeToken(this).getType());

        activity.adapter.setNotifies(data);
    }

    public void fail(String error) {
        activity.showLoadFail();
        activity.pullRefreshView.onHeaderRefreshComplete();
        activity.isLoading = false;
    }
}
