/*
 * Collects uploaded image paths for task feedback and submits the feedback once all are in. Each
 * success adds one returned path to the shared list; failure of any upload ends the submission
 * with a message and re-enables headerRight.
 */
package com.cyrevo.ui;

import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * 上传图片回调處理。
 *
 */
class TaskReturnUploadCallback implements ICallback {
	
	private final ArrayList imagePaths;
	
	private final int imageCount;
	
	private final StringBuffer contentBuffer;
	
	private final String taskId;
	
	final TaskReturnActivity activity;
	
	TaskReturnUploadCallback(TaskReturnActivity activity, ArrayList ps,
			int imageCount, StringBuffer contentBuffer, String taskId) {
		this.activity = activity;
		this.imagePaths = ps;
		this.imageCount = imageCount;
		this.contentBuffer = contentBuffer;
		this.taskId = taskId;
	}
	
	@Override
	public void success(Object object) {
		imagePaths.add(object.toString());
		// Only the call that brings the list to exactly imageCount submits; with three images the
		// content becomes "a:img|b:img|c:img" in arrival order, and taskProcess gets both
		// activity.taskId and this callback's own taskId plus the constant 1.
		if (null != imagePaths && imagePaths.size() == imageCount) {
			for (int i = 0; i < imageCount; i++) {
				contentBuffer.append((String) imagePaths.get(i)).append(":img");
				if (i != imageCount - 1) contentBuffer.append("|");
			}
			//提交反馈任务信息
			HttpGetRequestClub.taskProcess(activity.activity, 
					activity.taskId, 
					taskId, 
					contentBuffer.toString(), 
					1, 
					new TaskReturnSubmitCallback(TaskReturnUploadCallback.this));
		}
	}

	@Override
	public void fail(String message) {
		activity.progressDialog.dismiss();
		activity.headerRight.setClickable(true);
		CommonUtils2.showToast(activity.activity, message);
	}

}
