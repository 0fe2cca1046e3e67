/*
 * Unwraps a JSON reply envelope for the wrapped ICallback: state 0 sends the "data" object,
 * re-serialized as JSON text, to success; any other state sends "msg" to fail.
 */
package com.cyrevo.http;

import org.json.JSONException;
import org.json.JSONObject;

class HttpGetRequestClub$1 implements ICallbackString{

    private final ICallback iCallback;

    HttpGetRequestClub$1(ICallback iCallback){
        this.iCallback=iCallback;
    }

    @Override
    public void success(String data) {
        try {
            JSONObject result = new JSONObject(data);
            if (result.getInt("state") == 0) {
                iCallback.success(result.getJSONObject("data").toString());
            } else {

                iCallback.fail(result.getString("msg"));
            }
        } catch (JSONException e) {
            // Unparsable text or a missing key lands here, and the exception message goes to fail.
            e.printStackTrace();
            iCallback.fail(e.getMessage());
        }

    }

    @Override
    public void fail(String data) {
        iCallback.fail(data);
    }

}
