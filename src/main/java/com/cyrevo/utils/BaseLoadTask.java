package com.cyrevo.utils;

import android.app.Activity;

import com.cyrevo.ablum.AlbumException;
import com.cyrevo.ablum.AsyncCallback;

/**
 * Runs doInBackground on its own thread and hands the result to the callback on the activity's
 * UI thread: onSuccess with a non-null result, onError with the message when it throws or gives
 * null.
 */
abstract class BaseLoadTask implements Runnable {

	private final Activity activity;

	private final AsyncCallback callback;

	private Object result;

	private String error;

	BaseLoadTask(Activity activity, AsyncCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public abstract Object doInBackground() throws AlbumException;

	public void execute() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			result = doInBackground();
			if (result == null) {
				error = "图片加载失败";
			}
		} catch (Exception e) {
			error = e.getMessage() == null ? "图片加载失败" : e.getMessage();
		}
		activity.runOnUiThread(new ResultRunnable());
	}

	private class ResultRunnable implements Runnable {

		@SuppressWarnings("unchecked")
		@Override
		public void run() {
			if (error != null) {
				callback.onError(error);
			} else {
				callback.onSuccess(result);
			}
		}
	}
}
