/*
 * Moves on from the splash screen after a two-second pause: a stored flag picks MainActivity or
 * the login and registration screen, and the splash activity then finishes.
 */
package com.cyrevo.ui;

import android.content.Intent;

import com.cyrevo.utils.AppPreferences;

/**
 * 启动后要运行的程序，实现页面跳转。
 *
 */
@SuppressWarnings("all")
class SplashRunnable implements Runnable {
	
	final SplashActivity activity;
	
	SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// 标志为真时启动主程序，否则启动登录注册页面。
		if (AppPreferences.getFlag(activity.getApplicationContext())) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			// If the splash is already finishing after the wait, nothing is started, so leaving
			// early does not open another screen; an interrupt only cuts the wait short.
			if (activity.isFinishing()) {
				return;
			}
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			if (activity.isFinishing()) {
				return;
			}
			LoginRegisterStateActivity.start(activity);
			activity.finish();
		}
	}
}
