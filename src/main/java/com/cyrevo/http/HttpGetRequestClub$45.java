/*
 * Treats a JSON reply as a status message: "msg" goes to success when "state" is 0 and to fail
 * otherwise, with no "data" field read.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$45 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$45(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // Both branches pass the same "msg" text, so the only difference the wrapped
                // callback sees is which method is called.
                this.iCallback.success(branchs_count_json.getString("msg"));
                return;
            }
            this.iCallback.fail(branchs_count_json.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            this.iCallback.fail("JSONException");
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
