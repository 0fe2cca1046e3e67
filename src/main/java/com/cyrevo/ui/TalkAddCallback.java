/*
 * Receives the result of adding a post with images: it dismisses the dialog and finishes
 * PublishActivity with the parsed TalkEntity, or toasts the error on failure.
 */
package com.cyrevo.ui;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class TalkAddCallback implements ICallback {
    final ImageUploadCallback parent;

    TalkAddCallback(ImageUploadCallback callback) {
        parent = callback;
    }

    public void success(Object res) {
        parent.activity.progressDialog.dismiss();
        TalkEntity entity = (TalkEntity) CommonUtils2.createGson().fromJson(res.toString(), new TalkAddTypeToken(this).getType());

        parent.activity.finishWithResult(entity);
    }

    public void fail(String error) {
        parent.activity.progressDialog.dismiss();
        CommonUtils2.showToast(parent.activity.context, error);
    }
}
