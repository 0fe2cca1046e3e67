package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

/**
 * Marks the row refused after the request succeeds. On failure only a toast is shown.
 */
class RefuseCallback implements ICallback {
    private final SortMemberAdapter.ViewHolder holder;

    RefuseCallback(RefuseClickListener clickListener, SortMemberAdapter.ViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
    }

    final RefuseClickListener clickListener;

    @Override
    public void success(Object obj) {
        holder.refuseTv.setClickable(false);
        holder.refuseTv.setText("已拒绝");
        holder.agreeTv.setText("通过");

        int pos = (int) holder.catalogTv.getTag();
        SortModel model = clickListener.adapter.items.get(pos);

        // getView only special-cases status 10, so a refused row is drawn with the default texts
        // when rebound.
        model.setStatus(-1);
    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast(clickListener.adapter.activity, msg);
    }

}
