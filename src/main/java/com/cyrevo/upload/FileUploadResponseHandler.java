package com.cyrevo.upload;

import android.util.Log;

import com.cyrevo.http.ICallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the upload reply into a callback: the reply's "key" field on success, a fail message
 * otherwise.
 */
class FileUploadResponseHandler implements UpCompletionHandler {
	final FileUploadTask task;
	private final ICallback callback;

	FileUploadResponseHandler(FileUploadTask task, ICallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void complete(String uploadedKey, ResponseInfo info, JSONObject response) {
		// Only info.statusCode of 200 reaches success. If "key" is absent from that reply, neither success
		// nor fail is called.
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
		Log.i("qiniu", info.toString());
	}


}
