/*
 * Passes the "msg" of a JSON reply to success when "state" is 0 and to fail otherwise, so callers
 * receive text in either case.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$56 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$56(ICallback callback) {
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
            // Parse failures also use fail, so the wrapped callback cannot tell a server refusal
            // from malformed input by the method alone.
            this.iCallback.fail(e.getMessage());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
