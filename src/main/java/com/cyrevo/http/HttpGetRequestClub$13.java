/*
 * Extracts a nested list: for state 0 it reads the "data" object, then the "data" array inside it,
 * and sends that array as JSON text to success; other states send "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$13 implements ICallbackString{
    private final ICallback iCallback;

    HttpGetRequestClub$13(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // For example {"state":0,"data":{"data":[1,2]}} yields "[1,2]".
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
