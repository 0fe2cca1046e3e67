package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State 0 forwards data.data as JSON text; a nonzero state forwards "msg". A reply lacking either
 * level throws JSONException, whose message is forwarded to fail.
 */
class HttpGetRequestClub$32 implements ICallbackString {


    private final ICallback iCallback;

    HttpGetRequestClub$32(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override

    public void success(String data) {

        try {                //取出分页数据选择data下的data具体的分页数据

            JSONObject result = new JSONObject(data);

            if (result.getInt("state") == 0) {

                iCallback.success(result.getJSONObject("data").getJSONArray("data").toString());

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
