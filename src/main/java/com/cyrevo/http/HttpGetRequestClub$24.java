/*
 * Handles payload-free replies: for state 0 success receives "msg", and for other states fail
 * receives "msg".
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$24 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$24(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                iCallback.success(result.getString("msg"));

            } else {
                iCallback.fail(result.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure forwards the original reply text, not the exception message, so the
            // caller gets what actually arrived.
            iCallback.fail(data);
        }

    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
