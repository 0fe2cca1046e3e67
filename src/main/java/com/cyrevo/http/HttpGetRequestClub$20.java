/*
 * Extracts a nested list: state 0 sends the array at data.data, as JSON text, to success; any
 * other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$20 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$20(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // A reply whose outer "data" is an array rather than an object throws here and
                // goes to fail.
                iCallback.success(result.getJSONObject("data").getJSONArray("data").toString());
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
