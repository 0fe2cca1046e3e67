/*
 * Unwraps a JSON reply: state 0 sends the "data" object as JSON text to success, and any other
 * state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$33 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$33(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject object= new JSONObject(data);
            int state = object.getInt("state");
            if (state==0) {
                iCallback.success(object.getJSONObject("data").toString());
            } else {
                iCallback.fail(object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Every JSON error reaches fail as the fixed text "JSONException", so the actual cause
            // appears only in the printed stack trace.
            iCallback.fail("JSONException");
        }
    }
    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }
}
