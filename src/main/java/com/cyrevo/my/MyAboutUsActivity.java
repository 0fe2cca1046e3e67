/*
 * Shows the about-us screen. onCreate builds a header with no background drawable, titled with the
 * about_us string, whose left button goes back with an animation, and start() opens this screen
 * from another activity with a push-left transition.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class MyAboutUsActivity extends MyBaseActivity implements View.OnClickListener {

	private MyAboutUsActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindHeaderViews, called next, has an empty body, so all of the setup happens in
		// checkNetworkTipsBar.
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
	}

	private void checkNetworkTipsBar() {
		activity = this;
		final Drawable titleBackground = null;
		initHeader(titleBackground);
		headerTitle.setText(R.string.about_us);

		headerLeft.setOnClickListener(this);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyAboutUsActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_my_about_us;
	}

	@Override
	public void onClick(View v) {
		// Only the left header button has a case; any other id falls through with no effect.
		switch (v.getId()) {

		case R.id.header_left: {
			CommonUtils2.goBackWithAnimation(this);
			break;
		}
		}
	}

}
