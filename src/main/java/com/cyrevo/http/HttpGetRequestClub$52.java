/*
 * Extracts the string "key" nested in the "data" object of a JSON reply with "state" 0; other
 * states and parse errors call fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$52 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$52(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // Example: {"state":0,"data":{"key":"k1"}} gives success("k1"); a missing "key"
                // throws and reports the exception message through fail.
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
