package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

/**
 * Updates the row's texts and its model once the agree request succeeds. On failure only a toast
 * is shown and nothing changes.
 */
class AgreeCallback implements ICallback {
    private final SortMemberAdapter.ViewHolder holder;
    private final int pos;

    AgreeCallback(AgreeClickListener clickListener, SortMemberAdapter.ViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
        this.pos = (int) holder.catalogTv.getTag();
    }

    final AgreeClickListener clickListener;

    @Override
    public void success(Object obj) {
        // The row is the one tagged when the request was made; its view changes only while it
        // still shows that member.
        if (Integer.valueOf(pos).equals(holder.catalogTv.getTag())) {
            holder.agreeTv.setClickable(false);

            holder.agreeTv.setText("已通过");
            holder.refuseTv.setText("拒绝");
        }

        SortModel model = clickListener.adapter.items.get(pos);

        // Keeps the model in step, so the next getView shows "已通过" for this row.
        model.setStatus(10);
    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast(clickListener.adapter.activity, msg);
    }

}
