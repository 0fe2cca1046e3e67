/*
 * Reports only whether the server accepted the request: state 0 calls success with an empty string
 * and ignores any payload, while other states send "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$21 implements ICallbackString {
    private final ICallback iCallback;

    HttpGetRequestClub$21(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                // The reply is still parsed first, so non-JSON text goes to fail rather than
                // success.
                iCallback.success("");

            } else {

                iCallback.fail(result.getString("msg"));

            }



        } catch (JSONException e) {

            e.printStackTrace();
            iCallback.fail(e.getMessage());



        }

    }
    @Override

    public void fail(String data) {

        iCallback.fail(data);
    }
}
