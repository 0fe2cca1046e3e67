/*
 * Unwraps a JSON reply: state 0 sends the "data" object as JSON text to success, and any other
 * state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$17 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$17(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                iCallback.success(result.getJSONObject("data").toString());
            } else {
                iCallback.fail(result.getString("msg"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Passing e.toString() gives fail the exception type plus its message, not the message
            // alone.
            iCallback.fail(e.toString());
        }

    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
