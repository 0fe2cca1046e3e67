/*
 * Parses a JSON reply with a "state" code, returning the "data" object's JSON text on 0 and the
 * "msg" text or exception message through fail otherwise.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$55 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$55(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                this.iCallback.success(branchs_count_json.getJSONObject("data").toString());
                return;
            }
            // Reached for any non-zero state, including negative values, since only equality with
            // 0 is tested.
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
