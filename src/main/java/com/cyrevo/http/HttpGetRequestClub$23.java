/*
 * Unwraps a JSON reply envelope: state 0 sends the "data" object as JSON text to success, and any
 * other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$23 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$23(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                // For {"state":0,"data":{"id":1}} success receives {"id":1}.
                iCallback.success(result.getJSONObject("data").toString());

            } else {

                // With {"state":2,"msg":"x"} fail receives "x".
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
