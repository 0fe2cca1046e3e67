/*
 * Screen with a title box and a content box under a header whose left button goes back with an
 * animation; the static start method opens it with a push-left transition.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class EventsBookDetailActivity extends MyBaseActivity implements View.OnClickListener {

	private EventsBookDetailActivity activity;


	private EditText titleEt;
	private EditText contentEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Must run before anything uses the header or the two text boxes, since it sets them up.
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	/**
	 * Has no body, so calling it in onCreate changes nothing.
	 */
	private void bindHeaderViews() {

	}

	/**
	 * 初始化标题栏和输入框
	 */
	private void checkNetworkTipsBar() {
		initHeader(getResources().getDrawable(R.drawable.top_ls));
		headerTitle.setText(R.string.events_chs);
		headerLeft.setOnClickListener(this);

		titleEt = (EditText)findViewById(R.id.title_tv);
		contentEt = (EditText)findViewById(R.id.content_tv);
	}


	public static void start(Activity activity) {
		Intent intent = new Intent(activity, EventsBookDetailActivity.class);
		activity.startActivity(intent);
		// The transition is applied after startActivity so it animates the switch to this screen.
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_events_book_detail;
	}

	@Override
	public void onClick(View v) {
		// Only the header's back button is handled; other clicks do nothing.
		switch (v.getId()) {
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;
		}
	}
}
