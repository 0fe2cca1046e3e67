package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class MemberDeleteCallback implements ICallback {
    final ConfirmMemberDeleteListener parent;
    private final MemberListAdapter.MemberViewHolder holder;

    MemberDeleteCallback(ConfirmMemberDeleteListener parent, MemberListAdapter.MemberViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void success(Object data) {
        //移除当前成员界面列表
        int index = (Integer) holder.catalogTv.getTag();
        // The position is read from the holder tag when the response arrives. As a primitive int,
        // it removes by position.
        parent.parent.adapter.persons.remove(index);
        parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String error) {
        // On failure the member stays in the list and the server's error text is toasted.
        CommonUtils2.showToast(parent.parent.adapter.activity, error);
    }
}
