/*
 * Parses a JSON reply and, on "state" 0, passes its "data" array as a JSONArray to the wrapped
 * callback; other outcomes go to fail as text.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$66 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$66(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // An object or null in "data" makes getJSONArray throw, so the success state then
                // ends in fail with the exception message.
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
