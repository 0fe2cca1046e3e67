/*
 * Parses a JSON response and, when "state" is 0, forwards the "data" field read as a string; other
 * states report "msg" and errors report a fixed text.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$4 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$4(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                this.iCallback.success(branchs_count_json.getString("data").toString());
                return;
            }
            this.iCallback.fail(branchs_count_json.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception message is dropped, so the wrapped callback only learns that parsing
            // failed, not which key or position caused it.
            this.iCallback.fail("JSONException");
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
