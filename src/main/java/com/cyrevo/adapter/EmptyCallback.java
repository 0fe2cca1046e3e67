/*
 * Callback for the mark-as-read request that ignores both outcomes, so a failed request still
 * leaves the local read flag set and shows nothing.
 */
package com.cyrevo.adapter;

import com.cyrevo.http.ICallback;

class EmptyCallback implements ICallback{
    final MessageItemClickListener parent;

    EmptyCallback(MessageItemClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void success(Object data) {
    }

    @Override
    public void fail(String error) {
    }
}
