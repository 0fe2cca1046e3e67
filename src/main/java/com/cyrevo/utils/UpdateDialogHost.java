package com.cyrevo.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.cyrevo.entity.VersionEntity;
import com.cyrevo.http.ICallback;

/**
 * Answer of the daily version check: a newer version (a download path) is offered; "later"
 * records the time so the next offer waits a day.
 */
public class UpdateDialogHost implements ICallback {

    private final Context context;

    public UpdateDialogHost(Context context) {
        this.context = context;
    }

    @Override
    public void success(Object o) {
        VersionEntity entity = CommonUtils2.createGson().fromJson(o.toString(), VersionEntity.class);
        if (StringUtils.isBlank(entity.getLoadpath())) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("软件升级").setMessage("发现新版本,建议立即更新使用.")
                .setPositiveButton("更新", new UpdateOfferClickListener(context, entity.getLoadpath()))
                .setNegativeButton("以后再说", new ContextClickListener(this, context)).show();
    }

    @Override
    public void fail(String msg) {
    }
}
