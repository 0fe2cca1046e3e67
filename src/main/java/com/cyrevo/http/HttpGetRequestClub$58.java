/*
 * Routes the "msg" string of a parsed JSON reply to success if "state" equals 0, and to fail for
 * any other value.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$58 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$58(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                this.iCallback.success(branchs_count_json.getString("msg"));
                return;
            }
            this.iCallback.fail(branchs_count_json.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached for malformed text, a missing or non-numeric "state", or a missing "msg",
            // with the parser's message passed on.
            this.iCallback.fail(e.getMessage());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
