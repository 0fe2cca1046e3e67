/*
 * Turns the upload service's completion for a byte upload into the caller's ICallback. Status 200
 * passes the reply's "key" to success, and any other status calls fail. A 200 reply without "key"
 * only prints the stack trace.
 */
package com.cyrevo.upload;

import com.cyrevo.http.ICallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class BytesUploadResponseHandler implements UpCompletionHandler {
	final BytesUploadTask task;
	private final ICallback callback;

	BytesUploadResponseHandler(BytesUploadTask task, ICallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void complete(String uploadedKey, ResponseInfo info, JSONObject response) {
		if (info.statusCode == 200) {
			String key = null;
			try {
				key = response.getString("key");
				callback.success(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			callback.fail("图片上传失败");
		}
	}


}
