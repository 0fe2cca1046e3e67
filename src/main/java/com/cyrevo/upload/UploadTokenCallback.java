/*
 * The file-path counterpart of BytesUploadTokenCallback. It stores the token in
 * ImageUploader.uploadToken and starts a FileUploadTask on a new thread, and the task uses that
 * token when it runs.
 */
package com.cyrevo.upload;

import android.content.Context;
import android.util.Log;

import com.cyrevo.http.ICallback;

class UploadTokenCallback implements ICallback {
	private final ICallback callback;
	private final String path;
	private final Context context;

	UploadTokenCallback(ICallback callback, String path, Context context) {
		this.callback = callback;
		this.path = path;
		this.context = context;
	}

	@Override
	public void success(Object result) {
		ImageUploader.uploadToken = result.toString();

		if (ImageUploader.uploadToken != null) {
			new Thread(new FileUploadTask(this, path, context, callback))
					.start();
		} else {
			Log.i("qiniu", "上传失败");
			callback.fail("上传失败");
		}
	}

	@Override
	public void fail(String error) {

	}


}
