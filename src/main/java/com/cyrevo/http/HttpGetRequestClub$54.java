/*
 * Forwards the "data" object of a JSON reply as text when "state" is 0, otherwise forwarding "msg"
 * or the parse error to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$54 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$54(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                this.iCallback.success(branchs_count_json.getJSONObject("data").toString());
                return;
            }
            this.iCallback.fail(branchs_count_json.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike getMessage, toString yields the exception class name followed by the message,
            // so the failure text starts with the exception's class name.
            this.iCallback.fail(e.toString());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
