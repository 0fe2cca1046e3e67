/*
 * Reads a JSON reply and, when "state" is 0, forwards the "key" string from the nested "data"
 * object; any other outcome reaches fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$53 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$53(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // Both "data" and its "key" must be present, since either lookup throws on absence
                // and turns the success state into a failure.
                this.iCallback.success(branchs_count_json.getJSONObject("data").getString("key").toString());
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
