/*
 * Unwraps a JSON reply for the wrapped ICallback: state 0 sends the "data" value read with
 * getString to success, any other state sends "msg" to fail, and transport failures pass through
 * unchanged.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$10 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$10(ICallback iCallback){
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
                // The trailing toString adds nothing to a value that is already a String.
                iCallback.success(result.getString("data").toString());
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
