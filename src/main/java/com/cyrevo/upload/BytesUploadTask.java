/*
 * Runs on the thread BytesUploadTokenCallback starts. It uploads the raw bytes with the token held
 * in ImageUploader.uploadToken and a null key, and BytesUploadResponseHandler reports the outcome
 * to the caller's callback.
 */
package com.cyrevo.upload;

import com.cyrevo.http.ICallback;
import com.qiniu.android.storage.UploadManager;

class BytesUploadTask implements Runnable {
	final BytesUploadTokenCallback tokenCallback;
	private final byte[] bytes;
	private final ICallback callback;

	BytesUploadTask(BytesUploadTokenCallback tokenCallback, byte[] bytes,
			ICallback callback) {
		this.tokenCallback = tokenCallback;
		this.bytes = bytes;
		this.callback = callback;
	}

	@Override
	public void run() {
		final String key = System.currentTimeMillis() + "";
		UploadManager uploadFileImage = new UploadManager();
		uploadFileImage.put(bytes, null, ImageUploader.uploadToken,
				new BytesUploadResponseHandler(this, callback), null);
	}


}
