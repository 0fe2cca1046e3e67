package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class MemberDeleteCallback implements ICallback {
    final ConfirmMemberDeleteListener parent;
    private final MemberListAdapter.MemberViewHolder holder;
    private final Object member;

    MemberDeleteCallback(ConfirmMemberDeleteListener parent, MemberListAdapter.MemberViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
        this.member = parent.parent.adapter.persons.get((Integer) holder.catalogTv.getTag());
    }

    @Override
    public void success(Object data) {
        //移除当前成员界面列表
        // The member is taken from the holder tag when the delete is confirmed, and is removed
        // by object, so a reused row view does not change which member is removed.
        parent.parent.adapter.persons.remove(member);
        parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String error) {
        // On failure the member stays in the list and the server's error text is toasted.
        CommonUtils2.showToast(parent.parent.adapter.activity, error);
    }
}
