/*
 * Completes a load-more request for NotifyListActivity by appending the parsed page of notices to
 * the adapter.
 */
package com.cyrevo.ui;

import com.cyrevo.entity.NotifyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class NotifyListLoadMoreCallback implements ICallback {
    final NotifyListActivity activity;

    NotifyListLoadMoreCallback(NotifyListActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.hideLoading();
        activity.pullRefreshView.onFooterRefreshComplete();
        // Both success and failure clear isLoading and stop the footer spinner, so another load
        // can start.
        activity.isLoading = false;

        // Gson builds a List type as an ArrayList, which this cast relies on.
        ArrayList<NotifyEntity> entities = (ArrayList<NotifyEntity>) CommonUtils2.createGson().fromJson(res.toString(),
                new NotifyListMoreTypeToken(this).getType());

        activity.adapter.addNotifies(entities);
    }

    public void fail(String error) {
        activity.showLoadFail();
        activity.pullRefreshView.onFooterRefreshComplete();
        activity.isLoading = false;
    }
}
