package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Intent;

import com.jalterio.cn.R;
import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

class AdminCallback implements ICallback {
    private final MemberSortAdapter.ViewHolder holder;
    private final int pos;

    AdminCallback(AdminClickListener clickListener, MemberSortAdapter.ViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
        this.pos = (int) holder.catalogTv.getTag();
    }

    final AdminClickListener clickListener;

    @Override
    public void success(Object obj) {
        // The row is the one tagged when the request was made; its view is restyled only while it
        // still shows that member.
        SortModel model = clickListener.adapter.items.get(pos);
        boolean shown = Integer.valueOf(pos).equals(holder.catalogTv.getTag());

        // Flips the local flag the same way AdminClickListener chose the request value: 0 becomes
        // 1, anything else becomes 0.
        if(model.getAdmin() == 0){
            if (shown) holder.adminTv.setBackgroundResource(R.drawable.radius_blue);
            model.setAdmin(1);
        } else {
            if (shown) holder.adminTv.setBackgroundResource(R.drawable.radius_gray);
            model.setAdmin(0);
        }

        // The updated data becomes the activity's result and reaches the caller when this activity
        // finishes. Each promotion replaces the previous result.
        if (model.getAdmin() == 1) {
            Intent intent = new Intent();
            intent.putExtra("data", model.getPerson().getTruename());
            clickListener.adapter.activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void fail(String msg) {
        CommonUtils2.showToast((Activity) clickListener.adapter.context, msg);
    }
}
