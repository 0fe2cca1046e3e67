/*
 * Reports the "msg" text of a JSON reply to success when "state" is 0 and to fail otherwise, with
 * parse errors also going to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$62 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$62(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            if (branchs_count_json.getInt("state") == 0) {
                this.iCallback.success(branchs_count_json.getString("msg"));
                return;
            }
            this.iCallback.fail(branchs_count_json.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text "null", so fail never
            // receives a null string from this path.
            this.iCallback.fail(String.valueOf(e.getMessage()));
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
