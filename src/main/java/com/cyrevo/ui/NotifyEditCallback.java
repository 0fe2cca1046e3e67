/*
 * After a notice is saved, parses the returned NotifyEntity and hands it back to the caller; a
 * failure dismisses the dialog and toasts the error.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.entity.NotifyEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class NotifyEditCallback implements ICallback {
    final NotifyEditActivity activity;

    NotifyEditCallback(NotifyEditActivity activity) {
        this.activity = activity;
    }

    public void success(Object res) {
        activity.progressDialog.dismiss();

        NotifyEntity entity = (NotifyEntity) CommonUtils2.createGson().fromJson(res.toString(),
                new NotifyEditTypeToken(this).getType());

        // The activity's own starting intent is reused as the result, carrying the entity under
        // 'data' with RESULT_OK.
        Intent intent = activity.getIntent();
        intent.putExtra("data", entity);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void fail(String error) {
        activity.progressDialog.dismiss();
        CommonUtils2.showToast(activity.context, error);
    }
}
