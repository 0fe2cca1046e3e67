/*
 * Parses a JSON response and, when "state" is 0, passes the "data" object as JSON text to the
 * wrapped callback; other states and parse errors go to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$38 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$38(ICallback callback) {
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
            // Malformed text, a non-integer "state", or a missing "data" or "msg" all end here
            // with the exception message.
            this.iCallback.fail(e.getMessage());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
