/*
 * Reports the "msg" text of a JSON reply to success when "state" is 0 and to fail for any other
 * state.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$48 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$48(ICallback callback) {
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
            // toString prefixes the exception class name to its message, so the failure text names
            // the exception type as well as the reason.
            this.iCallback.fail(e.toString());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
