package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class DeleteCallback implements ICallback{
    final DeleteClickListener2 deleteListener;
    private final ReplyListAdapter.ViewHolder holder;

    DeleteCallback(DeleteClickListener2 deleteListener, ReplyListAdapter.ViewHolder holder) {
        this.deleteListener = deleteListener;
        this.holder = holder;
    }

    @Override
    public void success(Object data) {
        // On success the reply at the row's tagged position is removed locally and the list
        // refreshed, with no reload.
        int position  = (Integer)holder.fromTv.getTag();
        deleteListener.longClickListener.adapter.replies.remove(position);
        deleteListener.longClickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String message) {
        // On failure the server message is shown and the list is left unchanged.
        CommonUtils2.showToast((Activity)deleteListener.longClickListener.adapter.context, message);
    }
}
