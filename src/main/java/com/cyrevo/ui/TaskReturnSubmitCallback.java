/*
 * Completes task feedback sent after image uploads, reaching the activity through the owning
 * TaskReturnUploadCallback: success returns the parsed PersonEntity as "data" and finishes,
 * failure shows the message and keeps the screen.
 */
package com.cyrevo.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;

/**
 * 回复任务信息回调。
 *
 */
@SuppressWarnings("all")
class TaskReturnSubmitCallback implements ICallback {
	
	final TaskReturnUploadCallback owner;

	TaskReturnSubmitCallback(TaskReturnUploadCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void success(Object object) {
		// The dialog and header button are reset first on either path, so they are restored even
		// when the response cannot be parsed.
		owner.activity.progressDialog.dismiss();
		owner.activity.headerRight.setClickable(true);
		Gson gson = CommonUtils2.createGson();
		Type personType = new TaskReturnPersonTypeToken().getType();
		PersonEntity personEntity = gson.fromJson(object.toString(),
				personType);
		Intent i = owner.activity.getIntent();
		i.putExtra("data", personEntity);
		owner.activity.setResult(owner.activity.RESULT_OK, i);
		owner.activity.finish();
	}

	@Override
	public void fail(String message) {
		owner.activity.progressDialog.dismiss();
		owner.activity.headerRight.setClickable(true);
		CommonUtils2.showToast(owner.activity.activity, message);
	}

}
