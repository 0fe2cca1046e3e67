package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Intent;

import com.jalterio.cn.R;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class AdminToggleCallback implements ICallback{
    final AdminToggleClickListener listener;
    private final MembersSortAdapter.SortViewHolder holder;
    private final int i;

    AdminToggleCallback(final AdminToggleClickListener listener, MembersSortAdapter.SortViewHolder holder) {

        this.listener = listener;
        this.holder = holder;
        this.i = (Integer) holder.catalogTv.getTag();
    }

    /**
     * The flag is changed locally only after the server accepts it. The row is the one tagged when
     * the request was made; its view is restyled only while it still shows that member.
     */
    @Override
    public void success(Object data) {
        MembersEntity membersTmp = listener.adapter.members.get(i);
        boolean shown = Integer.valueOf(i).equals(holder.catalogTv.getTag());
        // This mirrors the listener's rule: a member at 0 becomes admin, and any other value is
        // reset to 0.
        if(membersTmp.getAdmin()==0) {
            if (shown) holder.adminTv.setBackgroundResource(R.drawable.radius_blue);
            membersTmp.setAdmin(1);
            //把新管理员的姓名返回给调用界面
            Intent returnData = new Intent();
            returnData.putExtra("data", membersTmp.getUinfo().getTruename());
            listener.adapter.activity.setResult(Activity.RESULT_OK, returnData);
        }
        else {
            if (shown) holder.adminTv.setBackgroundResource(R.drawable.radius_gray);
            membersTmp.setAdmin(0);
        }
    }

    /**
     * On failure the local flag and the badge background stay as they were; only the error is
     * toasted.
     */
    @Override
    public void fail(String error) {
        CommonUtils2.showToast(((Activity)listener.adapter.context), error);
    }
}
