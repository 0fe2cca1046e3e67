/*
 * Unwraps a JSON reply envelope: state 0 sends the "data" object, re-serialized as JSON text, to
 * success; any other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$3 implements ICallbackString{
    private final ICallback iCallback;

    HttpGetRequestClub$3(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                // A null "data" or a "data" array throws here and goes to fail.
                iCallback.success(result.getJSONObject("data").toString());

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
