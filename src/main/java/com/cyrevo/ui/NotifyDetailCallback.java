/*
 * Fills NotifyDetailActivity from a fetched notice. It parses the JSON into a NotifyEntity and
 * shows its content. Each of the three grids gets a PersonGridAdapter for its list of people, and
 * the matching radio tab is labelled with that list's count. A failure shows the load-failed state
 * and a toast.
 */
package com.cyrevo.ui;

import com.jalterio.cn.R;
import com.cyrevo.adapter.PersonGridAdapter;
import com.cyrevo.entity.NotifyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class NotifyDetailCallback implements ICallback {
    final NotifyDetailActivity activity;

    NotifyDetailCallback(NotifyDetailActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.hideLoading();
        NotifyEntity entity2 = (NotifyEntity) CommonUtils2.createGson().fromJson(res.toString(),
                new NotifyEntityTypeToken(this).getType());

        activity.contentText.setText(entity2.getCon());

        activity.adapter1 = new PersonGridAdapter(entity2.getNoread(), activity.context);
        activity.gridView1.setAdapter(activity.adapter1);
        String wdu = activity.getResources().getString(R.string.notify_wdu);
        String ydu = activity.getResources().getString(R.string.notify_ydu);
        String qjia = activity.getResources().getString(R.string.notify_qjia);
        // The label is the tab string plus the list size in brackets; three entries give wdu +
        // '(3)', and a null list shows '(0)' instead of calling size() on null.
        activity.radio0.setText(entity2.getNoread() == null ? wdu + "(0)" : wdu + "(" + entity2.getNoread().size() + ")");

        activity.adapter2 = new PersonGridAdapter(entity2.getHasread(), activity.context);
        activity.gridView2.setAdapter(activity.adapter2);
        activity.radio1.setText(entity2.getHasread() == null ? ydu + "(0)" : ydu + "(" + entity2.getHasread().size() + ")");

        activity.adapter3 = new PersonGridAdapter(entity2.getHasleave(), activity.context);
        activity.gridView3.setAdapter(activity.adapter3);
        activity.radio2.setText(entity2.getHasleave() == null ? qjia + "(0)" : qjia + "(" + entity2.getHasleave().size() + ")");
    }

    public void fail(String error) {
        activity.showLoadFail();
        CommonUtils2.showToast(activity.context, error);
    }
}
