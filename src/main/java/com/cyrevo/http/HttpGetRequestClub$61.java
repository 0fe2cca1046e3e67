/*
 * Delivers the "data" JSONObject of a reply whose "state" is 0 to the wrapped callback, and a
 * failure message for other states or parse errors.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$61 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$61(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                this.iCallback.success(branchs_count_json.getJSONObject("data"));
                return;
            }
            // For example {"state":5,"msg":"busy"} results in fail("busy"), while {"state":5}
            // without "msg" fails with the exception message.
            this.iCallback.fail(branchs_count_json.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            this.iCallback.fail(e.getMessage());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
