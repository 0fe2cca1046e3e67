/*
 * Handles payload-free replies: state 0 passes "msg" to success and any other state passes "msg"
 * to fail, so the caller tells outcomes apart only by which method runs.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$26 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$26(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                iCallback.success(result.getString("msg"));

            } else {

                iCallback.fail(result.getString("msg"));

            }

        } catch (JSONException e) {

            e.printStackTrace();

            // Parse errors hand over the raw reply text unchanged.
            iCallback.fail(data);

        }



    }



    @Override

    public void fail(String data) {

        iCallback.fail(data);

    }
}
