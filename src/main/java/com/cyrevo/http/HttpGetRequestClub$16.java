/*
 * Unwraps a JSON reply envelope: state 0 sends the "data" object, re-serialized as JSON text, to
 * success; other states send "msg" to fail; transport failures pass straight through.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$16 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$16(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // Calling toString on the literal leaves the key "data" unchanged.
                iCallback.success(result.getJSONObject("data".toString()).toString());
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
