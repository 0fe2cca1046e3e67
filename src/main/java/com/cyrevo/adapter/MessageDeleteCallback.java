package com.cyrevo.adapter;

import android.app.Activity;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class MessageDeleteCallback implements ICallback {
    final ConfirmMessageDeleteListener parent;
    private final MessageListAdapter.MessageViewHolder holder;
    private final Object message;

    MessageDeleteCallback(ConfirmMessageDeleteListener parent, MessageListAdapter.MessageViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
        this.message = parent.parent.adapter.messages.get((Integer) holder.timeTv.getTag());
    }

    @Override
    public void success(Object data) {
        //移除当前消息界面列表
        // The message is taken from the tag's position when the callback is created, and is
        // removed as an object when the response arrives.
        parent.parent.adapter.messages.remove(message);
        parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String error) {
        // On failure the message stays in the list and the error text is toasted.
        CommonUtils2.showToast((Activity) parent.parent.adapter.context, error);
    }
}
