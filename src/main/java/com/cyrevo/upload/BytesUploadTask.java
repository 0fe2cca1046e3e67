package com.cyrevo.upload;

import com.b.a.c.n;
import com.cyrevo.http.ICallback;

/**
 * Uploads the caller's bytes unchanged with the token in ImageUploader.uploadToken, on the thread
 * started by BytesUploadTokenCallback.
 */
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
		n uploadFileImage = new n();
		uploadFileImage.a(bytes, null, ImageUploader.uploadToken,
				new BytesUploadResponseHandler(this, callback), null);
	}


}
