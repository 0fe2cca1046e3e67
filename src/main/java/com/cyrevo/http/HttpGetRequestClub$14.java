/*
 * Picks between two reply shapes using the static flag HttpGetRequestClub.isEdit. When it is true,
 * state 0 sends "msg" to success; when false, state 0 sends the "data" JSONObject itself, not its
 * text, to success. A nonzero state sends "msg" to fail in both modes.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$14 implements ICallbackString {

    private final ICallback iCallback;

    HttpGetRequestClub$14(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);

            int code = result.getInt("state");

            // The flag is read when the reply is handled, so changing it between sending a request
            // and receiving its answer switches the shape expected.
            if (HttpGetRequestClub.isEdit)

            {

                if (code == 0) {

                    iCallback.success(result.getString("msg"));

                } else {

                    iCallback.fail(result.getString("msg"));

                }

            } else
            {
                if (code == 0) {
                    iCallback.success(result.getJSONObject("data"));

                } else {
                    iCallback.fail(result.getString("msg"));

                }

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
