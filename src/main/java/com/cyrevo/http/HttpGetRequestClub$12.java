/*
 * Handles payload-free replies: state 0 calls success with "msg", and any other state calls fail
 * with "msg".
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$12 implements ICallbackString{
    private final ICallback iCallback;

    HttpGetRequestClub$12(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {                       //完成操作不需要返回数据

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                iCallback.success(result.getString("msg"));

            } else {

                iCallback.fail(result.getString("msg"));

            }

        } catch (JSONException e) {

            e.printStackTrace();

            // A parse failure passes the whole raw reply text to fail instead of the exception
            // message, so the caller sees exactly what the server sent.
            iCallback.fail(data);

        }



    }



    @Override

    public void fail(String data) {

        iCallback.fail(data);

    }
}
