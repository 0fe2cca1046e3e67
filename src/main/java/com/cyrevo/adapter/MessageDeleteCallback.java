package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class MessageDeleteCallback implements ICallback {
    final ConfirmMessageDeleteListener parent;
    private final MessageListAdapter.MessageViewHolder holder;

    MessageDeleteCallback(ConfirmMessageDeleteListener parent, MessageListAdapter.MessageViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void success(Object data) {
        //移除当前消息界面列表
        int index = (Integer) holder.timeTv.getTag();

        // The index is read from the tag when the response arrives. As a primitive int, it removes
        // by position.
        parent.parent.adapter.messages.remove(index);
        parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String error) {
        // On failure the message stays in the list and the error text is toasted.
        CommonUtils2.showToast((Activity) parent.parent.adapter.context, error);
    }
}
