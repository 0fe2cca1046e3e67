/*
 * Launch screen that shows the app's version name and fades the layout in from 30% to full opacity
 * over 1500 ms. On the first onStart of an instance it starts a background thread running a
 * SplashRunnable, and the navigationStarted flag stops the thread from being started again when
 * onStart repeats. getVersionName falls back to a string resource when the package lookup fails.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

/**
 * 启动动画
 *
 */
public class SplashActivity extends BaseActivity {

	private static final int SPLASH_DURATION = 2000;
	private RelativeLayout rootLayout;
	private TextView versionText;
	/**
	 * Per-instance flag, so a recreated activity starts false and can start the thread again.
	 */
	private boolean navigationStarted;

	@Override
	protected void onCreate(Bundle arg0) {
		// The layout is set before super.onCreate and before the findViewById calls below.
		setContentView(R.layout.activity_splash);
		super.onCreate(arg0);

		rootLayout = (RelativeLayout) findViewById(R.id.splash_root);
		versionText = (TextView) findViewById(R.id.tv_version);
		versionText.setText(getVersionName());

		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(1500);
		rootLayout.startAnimation(animation);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs again whenever the activity returns to the foreground, so the thread
		// is started only on the first call.
		if (!navigationStarted) {
			navigationStarted = true;
			new Thread(new SplashRunnable(this)).start();
		}
	}

	
	/**
	 * get App versionName
	 * 
	 * @return
	 */
	private String getVersionName() {
		// Default text kept when the package lookup throws NameNotFoundException.
		String versionName = getResources().getString(R.string.Version_number_is_wrong);
		// 包管理器
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			// Comes from the installed package's own PackageInfo, looked up with flags 0.
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * start SplashActivity
	 * @param srcActivity
	 */
	public static void start2(Activity srcActivity)
	{
	
		Intent intent = new Intent(srcActivity,SplashActivity.class);
		// Plain startActivity with the push-left transition; no result is expected.
		srcActivity.startActivity(intent);
		CommonUtils2.playTransition(srcActivity, TransitionType.PUSH_LEFT);
	}


}
