/*
 * Static screen: onCreate only builds a header with the register_hint3 title and wires the back
 * button. Pressing back returns with the back animation. bindHeaderViews is empty, so everything
 * else comes from the activity_my_user_port layout.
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

public class MyUserPortActivity extends MyBaseActivity implements
		View.OnClickListener
{

	private MyUserPortActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	private void bindHeaderViews()
	{
	
	}

	private void checkNetworkTipsBar(){
		activity = this;
		Drawable drawable = null;
		initHeader(drawable);
		headerTitle.setText(R.string.register_hint3);
		headerLeft.setOnClickListener(this);
	
	}

	public static void start(Activity activity)
	{

		Intent intent = new Intent(activity, MyUserPortActivity.class);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);

	}

	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_my_user_port;
	}

	/**
	 * Only the back button has this listener, so any other id falls through to default.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;

			default:
				break;
		}

	}
	
}
