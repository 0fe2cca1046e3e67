package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Intent;

import com.jalterio.cn.R;
import com.cyrevo.http.ICallback;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

class AdminCallback implements ICallback {
    private final MemberSortAdapter.ViewHolder holder;

    AdminCallback(AdminClickListener clickListener, MemberSortAdapter.ViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
    }

    final AdminClickListener clickListener;

    @Override
    public void success(Object obj) {
        int pos = (int) holder.catalogTv.getTag();
        SortModel model = clickListener.adapter.items.get(pos);

        // Flips the local flag the same way AdminClickListener chose the request value: 0 becomes
        // 1, anything else becomes 0.
        if(model.getAdmin() == 0){
            holder.adminTv.setBackgroundResource(R.drawable.radius_blue);
            model.setAdmin(1);
        } else {
            holder.adminTv.setBackgroundResource(R.drawable.radius_gray);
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
