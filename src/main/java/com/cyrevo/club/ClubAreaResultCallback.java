/*
 * Finishes the area screen once the server returns the saved area. The reply is parsed into a
 * ValueEntity, and its id and value are copied into the activity's area, which is sent back with
 * result code -1 (RESULT_OK).
 */
package com.cyrevo.club;

import android.content.Intent;

import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubAreaResultCallback implements ICallback {
	final ClubAreaSetActivity activity;

	ClubAreaResultCallback(ClubAreaSetActivity clubAreaSetActivity) {

		activity = clubAreaSetActivity;
	}

	@Override
	public void fail(String s) {
		CommonUtils2.showToast(activity.activity, s);
	}

	@Override
	public void success(Object obj) {
		ValueEntity valueentity = (ValueEntity) CommonUtils2
				.createGson().fromJson(obj.toString(),
						new ValueTypeToken(this).getType());
		activity.area.setId(valueentity.getId());
		activity.area.setValue(valueentity.getValue());
		// The activity's own launching intent carries the result, so any extras it already had go
		// back along with "data" and "isAdd".
		Intent intent = activity.getIntent();
		intent.putExtra("data", activity.area);
		intent.putExtra("isAdd", activity.isAdd);
		activity.setResult(-1, intent);
		activity.finish();
	}
}
