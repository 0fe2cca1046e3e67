/*
 * Uses the "state" of a parsed JSON reply to decide whether its "msg" goes to success (state 0) or
 * fail (any other state).
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$64 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$64(ICallback callback) {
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
            // Missing keys, a non-numeric "state" and unparsable text all arrive here, and only
            // the exception message is forwarded.
            this.iCallback.fail(e.getMessage());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
