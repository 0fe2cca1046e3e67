/*
 * Runs on the thread UploadTokenCallback starts. It turns the path into a plain file path,
 * compresses the image to JPEG bytes with ImageUploader.compressToBytes, and uploads them with the
 * shared token and a null key. FileUploadResponseHandler reports the outcome.
 */
package com.cyrevo.upload;

import android.content.Context;

import com.cyrevo.http.ICallback;
import com.qiniu.android.storage.UploadManager;

class FileUploadTask implements Runnable {
	final UploadTokenCallback tokenCallback;
	private final String path;
	private final Context context;
	private final ICallback callback;

	FileUploadTask(UploadTokenCallback tokenCallback, String path,
			Context context, ICallback callback) {
		this.tokenCallback = tokenCallback;
		this.path = path;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run() {
		String sendPath;

		if (path.contains("file://")) {
			sendPath = path.replace("file:///", "//");
		} else {
			sendPath = path;
		}

		final String key = System.currentTimeMillis() + "";

		UploadManager uploadFileImage = new UploadManager();

		ImageUploader.decodeSampledBitmap(sendPath);
		byte byteImage[] = ImageUploader.compressToBytes(context, sendPath);
		uploadFileImage.put(byteImage, null, ImageUploader.uploadToken,
				new FileUploadResponseHandler(this, callback), null);
	}


}
