/*
 * Adapts a raw reply to ICallback. It parses the body and, on state 0, passes the data array
 * re-serialized as text; any other state passes msg to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the "data" array of notices on as JSON text.
 */
class HttpGetRequestClub$8 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$8(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // Example: a body with state 0 and data as an array gives success with the array
                // text. If data is an object, this throws and becomes fail.
                iCallback.success(result.getJSONArray("data").toString());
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
