package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

/**
 * Marks the row refused after the request succeeds. On failure only a toast is shown.
 */
class RefuseCallback implements ICallback {
    private final SortMemberAdapter.ViewHolder holder;
    private final int pos;

    RefuseCallback(RefuseClickListener clickListener, SortMemberAdapter.ViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
        this.pos = (int) holder.catalogTv.getTag();
    }

    final RefuseClickListener clickListener;

    @Override
    public void success(Object obj) {
        // The row is the one tagged when the request was made; its view changes only while it
        // still shows that member.
        if (Integer.valueOf(pos).equals(holder.catalogTv.getTag())) {
            holder.refuseTv.setClickable(false);
            holder.refuseTv.setText("已拒绝");
            holder.agreeTv.setText("通过");
        }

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
