/*
 * Ends an upload from the crop screen. On success it dismisses the dialog and finishes with
 * RESULT_OK and no data. On error it dismisses the dialog and shows the message, leaving the
 * screen open.
 */
package com.cyrevo.ui;

import android.app.Activity;

import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.utils.CommonUtils2;

class CropUploadCallback implements AsyncCallback<Void> {
	final CropImageActivity cropActivity;
	CropUploadCallback(CropImageActivity cropActivity){
		this.cropActivity = cropActivity;
	}
	@Override
	public void onSuccess(Void v) {
		cropActivity.uploadDialog.dismiss();
		cropActivity.setResult(Activity.RESULT_OK);
		cropActivity.finish();
	}

	@Override
	public void onError(String msg) {
		cropActivity.uploadDialog.dismiss();
		CommonUtils2.showToast(cropActivity, msg);
	}

}
