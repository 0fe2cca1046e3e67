/*
 * Adapts a raw reply to ICallback. It parses the body and, on state 0, passes the single data
 * object re-serialized as text; any other state passes msg to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the "data" object (one notice) on as JSON text.
 */
class HttpGetRequestClub$9 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$9(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // A missing data key, or a data value that is not an object, throws here and
                // becomes fail.
                iCallback.success(result.getJSONObject("data").toString());
            } else {
                iCallback.fail(result.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors report the exception's message rather than the body.
            iCallback.fail(e.getMessage());
        }
    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
