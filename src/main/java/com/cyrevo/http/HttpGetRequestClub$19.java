/*
 * Unwraps a JSON reply: state 0 sends the "data" object, re-serialized as JSON text, to success;
 * any other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$19 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$19(ICallback iCallback){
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
            e.printStackTrace();
            // The exception's toString, type name included, goes to fail; state 0 without a "data"
            // object also ends here.
            iCallback.fail(e.toString());
        }

    }

    @Override

    public void fail(String data) {
        iCallback.fail(data);
    }

}
