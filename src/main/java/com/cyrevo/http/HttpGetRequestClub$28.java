/*
 * Unwraps a reply whose "data" is a top-level array: state 0 sends that array as JSON text to
 * success, and other states send "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$28 implements ICallbackString {


    private final ICallback iCallback;

    HttpGetRequestClub$28(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // A "data" object in place of an array throws here and goes to fail.
                iCallback.success(result.getJSONArray("data").toString());
            } else {
                iCallback.fail(result.getString("msg"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            iCallback.fail(e.getMessage());
        }

    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
