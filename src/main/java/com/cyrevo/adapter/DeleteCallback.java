package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class DeleteCallback implements ICallback{
    final ConfirmReplyDeleteListener deleteListener;
    private final ReplyListAdapter.ViewHolder holder;
    private final Object reply;

    DeleteCallback(ConfirmReplyDeleteListener deleteListener, ReplyListAdapter.ViewHolder holder) {
        this.deleteListener = deleteListener;
        this.holder = holder;
        this.reply = deleteListener.longClickListener.adapter.replies.get((Integer)holder.fromTv.getTag());
    }

    @Override
    public void success(Object data) {
        // On success the reply tagged on the row when the request was made is removed locally
        // and the list refreshed, with no reload.
        deleteListener.longClickListener.adapter.replies.remove(reply);
        deleteListener.longClickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String message) {
        // On failure the server message is shown and the list is left unchanged.
        CommonUtils2.showToast((Activity)deleteListener.longClickListener.adapter.context, message);
    }
}
