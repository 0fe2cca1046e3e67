/*
 * Receives the upload token for a byte upload and stores it in the shared
 * ImageUploader.uploadToken. It then starts a BytesUploadTask on a new thread, and passes
 * token-request failures straight to the caller's callback.
 */
package com.cyrevo.upload;

import android.util.Log;

import com.cyrevo.http.ICallback;

class BytesUploadTokenCallback implements ICallback {
	private final ICallback callback;
	private final byte[] bytes;

	BytesUploadTokenCallback(ICallback callback, byte[] bytes) {
		this.callback = callback;
		this.bytes = bytes;
	}

	@Override
	public void success(Object result) {
		ImageUploader.uploadToken = result.toString();

		if (ImageUploader.uploadToken != null) {
			new Thread(new BytesUploadTask(this, bytes, callback)).start();
		} else {
			Log.i("qiniu", "上传失败");
			callback.fail("上传失败");
		}
	}

	@Override
	public void fail(String error) {
		callback.fail(error);
	}


}
