/*
 * Reports acceptance only: state 0 calls success with the fixed word "success", and any other
 * state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$30 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$30(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                iCallback.success("success");

            } else {

                iCallback.fail(result.getString("msg"));

            }

        } catch (JSONException e) {

            e.printStackTrace();

            // On a parse error fail gets the raw reply text rather than the exception message.
            iCallback.fail(data);

        }

    }


    @Override

    public void fail(String data) {

        iCallback.fail(data);

    }

}
