/*
 * Reads a count from the reply: state 0 sends the integer "num" inside the "data" object to
 * success, and any other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$15 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$15(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                iCallback.success(result.getJSONObject("data").getInt("num"));
            } else {
                iCallback.fail(result.getString("msg"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // toString carries the exception class name as well as its message.
            iCallback.fail(e.toString());
        }

    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
