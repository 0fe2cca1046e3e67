/*
 * Unwraps a reply envelope whose payload is ignored. State 0 passes msg to success, and any other
 * state passes msg to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No payload is expected; "msg" is forwarded on both outcomes.
 */
class HttpGetRequestClub$67 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$67(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            // On success, optString gives empty text if msg is absent. On failure, getString
            // throws into the catch when msg is missing.
            if (result.getInt("state") == 0) {
                iCallback.success(result.optString("msg"));
            } else {
                iCallback.fail(result.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable body goes to fail unchanged, unlike the sibling unwrappers, which
            // pass the exception message.
            iCallback.fail(data);
        }
    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
