/*
 * Reads a JSON reply and forwards its "data" object, re-serialized to text, when "state" equals 0;
 * otherwise the wrapped callback fails with "msg" or the parse error.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$44 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$44(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            // The comparison is exact, so a state of 1 or -1 both fail, and a non-numeric "state"
            // throws into the catch.
            if (branchs_count_json.getInt("state") == 0) {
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
