/*
 * Wraps a callback so a JSON reply with "state" 0 delivers its "data" object as a string, and any
 * other reply or parse problem delivers a failure message.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$41 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$41(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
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

    /**
     * Failures reported by the caller of this adapter bypass JSON parsing and are forwarded with
     * their message unchanged.
     */
    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
