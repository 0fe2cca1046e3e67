/*
 * Unwraps a JSON reply envelope: state 0 sends the "data" object as JSON text to success, any
 * other state sends "msg" to fail, and transport failures pass through unchanged.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$34 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$34(ICallback iCallback){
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
            // Parse errors and missing keys reach fail as the exception message.
            iCallback.fail(e.getMessage());
        }

    }
    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
