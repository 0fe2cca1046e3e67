/*
 * Parses a JSON reply, forwarding the "data" object's text when "state" is 0 and otherwise the
 * server "msg" or exception message to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$6 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$6(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // toString serializes "data" back to compact JSON text, so the callback must parse
                // it again to read fields.
                this.iCallback.success(branchs_count_json.getJSONObject("data").toString());
                return;
            }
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
