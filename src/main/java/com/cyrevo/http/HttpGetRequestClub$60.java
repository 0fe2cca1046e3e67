/*
 * Passes the parsed "data" object of a JSON reply straight to the wrapped callback when "state" is
 * 0; other outcomes call fail with text.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$60 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$60(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // The JSONObject is handed over without converting to text, so the callback reads
                // fields directly; a non-object "data" throws into the catch.
                this.iCallback.success(branchs_count_json.getJSONObject("data"));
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
