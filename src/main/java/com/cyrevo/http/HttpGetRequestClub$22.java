/*
 * Reports acceptance only: state 0 calls success with an empty string, whatever else the reply
 * holds; a nonzero state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$22 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$22(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {

                iCallback.success("");



            } else {

                iCallback.fail(result.getString("msg"));

                }

        } catch (JSONException e) {
            e.printStackTrace();
            // The exception message goes to fail, for example when "state" is absent.
            iCallback.fail(e.getMessage());
        }


    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
