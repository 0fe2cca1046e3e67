/*
 * Interprets a JSON reply by its "state" field, sending the "data" object's text to success for 0
 * and the "msg" text or exception message to fail otherwise.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$42 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$42(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // getJSONObject throws when "data" is missing, null or an array, so a success
                // state without an object still ends in fail.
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
