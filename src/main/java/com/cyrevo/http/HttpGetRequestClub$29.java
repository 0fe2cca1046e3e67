/*
 * Extracts a nested list: for state 0 the array at data.data goes to success as JSON text; any
 * other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$29 implements ICallbackString {


    private final ICallback iCallback;

    HttpGetRequestClub$29(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                // For example {"state":0,"data":{"data":[]}} gives success "[]".
                iCallback.success(result.getJSONObject("data").getJSONArray("data").toString());
            } else {
                iCallback.fail(result.getString("msg"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Missing levels reach fail as the exception message.
            iCallback.fail(e.getMessage());
        }

    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
