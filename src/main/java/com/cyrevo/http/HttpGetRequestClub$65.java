/*
 * Reads "state" and "msg" from a JSON reply and calls success with the message for state 0,
 * otherwise fail with it.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$65 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$65(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // Example: {"state":0,"msg":"saved"} calls success("saved") and
                // {"state":1,"msg":"saved"} calls fail("saved"), so only the state decides the
                // outcome.
                this.iCallback.success(branchs_count_json.getString("msg"));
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
