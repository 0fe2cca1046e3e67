/*
 * Sends the "msg" text of a JSON reply to success for "state" 0 and to fail for other states, with
 * parse errors also reported through fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$57 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$57(ICallback callback) {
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
            // toString prefixes the exception class name, so this failure text differs in form
            // from the plain server "msg".
            this.iCallback.fail(e.toString());
        }
    }

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
