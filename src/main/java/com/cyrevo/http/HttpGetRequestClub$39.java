/*
 * Parses a JSON response and, when "state" is 0, hands the integer "num" inside the "data" object
 * to the wrapped callback; anything else reports failure.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$39 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$39(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // getInt also throws when "num" is absent or not numeric, such as "num":"x", so
                // that case fails through the catch rather than succeeding.
                this.iCallback.success(branchs_count_json.getJSONObject("data").getInt("num"));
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
