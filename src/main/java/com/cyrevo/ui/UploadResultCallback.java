/*
 * Ends an upload from the crop screen. On success it finishes with RESULT_OK and the server's
 * result as the string extra "data". On failure it dismisses the dialog and shows a fixed toast,
 * keeping the screen open.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class UploadResultCallback implements ICallback {
	final CropImageActivity cropActivity;
	
	UploadResultCallback(CropImageActivity cropActivity){
		this.cropActivity = cropActivity;
	}

	@Override
	public void success(Object data) {
		cropActivity.uploadDialog.dismiss();
		cropActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("data",
				data.toString()));
		cropActivity.finish();	
		
	}

	@Override
	public void fail(String msg) {
		cropActivity.uploadDialog.dismiss();
		CommonUtils2.showToast(cropActivity,
				"上传失败");
	}

}
