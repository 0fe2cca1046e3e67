/*
 * Handles replies that carry no payload: state 0 sends the server's "msg" text to success and any
 * other state sends "msg" to fail, so both outcomes hand the caller a message string.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$11 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$11(ICallback iCallback){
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

            // A reply with no "msg" or no numeric "state" ends here.
            iCallback.fail(e.getMessage());

        }



    }



    @Override

    public void fail(String data) {

        iCallback.fail(data);

    }
}
