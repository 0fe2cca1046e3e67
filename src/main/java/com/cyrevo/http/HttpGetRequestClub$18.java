/*
 * Unwraps a JSON reply: state 0 sends the "data" object as JSON text to success, any other state
 * sends "msg" to fail, and transport failures pass through unchanged.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$18 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$18(ICallback iCallback){
        this.iCallback=iCallback;
    }

    /**
     * 返回参数是String类型的json串。
     */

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

            // Every parse or key error is reduced to the fixed text "JSONException", and no stack
            // trace is printed.
            iCallback.fail("JSONException");

        }

    }



    @Override

    public void fail(String data) {

        iCallback.fail(data);

    }
}
