/*
 * Unwraps a JSON reply envelope: state 0 sends the "data" object as JSON text to success, and any
 * other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$37 implements ICallbackString{
    @Override
    public void success(String data) {
        try {
            JSONObject object = new JSONObject(data);
            if (object.getInt("state") == 0) {
                iCallback.success(object.getJSONObject("data").toString());
            } else {
                iCallback.fail(object.getString("msg"));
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
    /**
     * Declared after the methods, but the constructor sets it before any method can run.
     */
    private final ICallback iCallback;

    HttpGetRequestClub$37(ICallback iCallback){
        this.iCallback=iCallback;
    }

}
