/*
 * Returns a chosen person to whatever started MemberTakeNewAddActivity. The loading dialog is
 * dismissed either way. On success, the first parsed entity is put in the launching intent under
 * "data" and returned with RESULT_OK before the screen closes. An empty or null list keeps the
 * screen open without a message, and a failure shows a toast.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.io.Serializable;
import java.util.List;

class PersonSelectCallback implements ICallback {

	final MemberTakeNewAddActivity activity;
	
	PersonSelectCallback(MemberTakeNewAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.loadingDialog.dismiss();
		List<PersonEntity> entities = CommonUtils2.createGson().fromJson(result.toString(), new PersonSelectTypeToken(this).getType());
		if (entities != null && entities.size() > 0) {
			Intent intent = activity.getIntent();
			// Only the first entry is returned, and the cast to Serializable must hold at run time
			// or a ClassCastException is thrown.
			intent.putExtra("data", (Serializable) entities.get(0));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	
	@Override
	public void fail(String result) {
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, result);
	}
	
}
