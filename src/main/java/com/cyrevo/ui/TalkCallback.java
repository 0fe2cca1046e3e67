/*
 * Receives the result of a post added through PublishActivity; success dismisses the dialog and
 * finishes the activity with the parsed TalkEntity.
 */
package com.cyrevo.ui;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class TalkCallback implements ICallback {
    final PublishActivity activity;

    TalkCallback(PublishActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.progressDialog.dismiss();
        TalkEntity entity = (TalkEntity) CommonUtils2.createGson().fromJson(res.toString(), new TalkTypeToken(this).getType());

        activity.finishWithResult(entity);
    }

    /**
     * A failure only dismisses the dialog; no error is shown.
     */
    public void fail(String error) {
        activity.progressDialog.dismiss();
    }
}
