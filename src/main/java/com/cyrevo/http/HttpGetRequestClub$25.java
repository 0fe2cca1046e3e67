/*
 * Extracts a nested list: state 0 sends the array found at data.data, re-serialized as JSON text,
 * to success; other states send "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$25 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$25(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // An empty list arrives as "[]"; a missing inner "data" throws and reaches fail.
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
