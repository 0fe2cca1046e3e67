/*
 * Sends a JSON reply's "msg" to success or fail depending on whether "state" equals 0; malformed
 * replies call fail with the exception message.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$63 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$63(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                // A success reply still needs "msg"; {"state":0} alone throws here and is reported
                // as a failure.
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
