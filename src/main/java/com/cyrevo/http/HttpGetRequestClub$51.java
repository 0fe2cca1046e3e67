package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$51 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$51(ICallback callback) {
        this.iCallback = callback;
    }

    public void success(String response) {
        try {
            JSONObject branchs_count_json = new JSONObject(response);
            // "state" must be an int and "data" a JSON object. Otherwise JSONException goes to the
            // catch and fail is called.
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

    public void fail(String message) {
        this.iCallback.fail(message);
    }
}
