/*
 * Parses a JSON reply and, when "state" is 0, hands the "data" array itself to the wrapped
 * callback; other states and errors call fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$59 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$59(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // The array is passed as a JSONArray rather than text, and an object or missing
                // "data" throws into the catch.
                this.iCallback.success(branchs_count_json.getJSONArray("data"));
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
