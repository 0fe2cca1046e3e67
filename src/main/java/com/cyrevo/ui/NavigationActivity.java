/*
 * Shows a four-page swipeable introduction with a page indicator on the first launch, and
 * otherwise forwards straight to SplashActivity and closes itself.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalterio.cn.R;
import com.cyrevo.ablum.CirclePageIndicator;
import com.cyrevo.adapter.NavigationAdapter;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends Activity implements View.OnClickListener {

	private Activity activity;
	private MyViewPager viewPager;
	private CirclePageIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigate_activity);
		activity = this;
		viewPager = (MyViewPager) findViewById(R.id.face_viewpager);
		indicator = (CirclePageIndicator) this.findViewById(R.id.indicator);
		// The go button and pager are set up only on the first launch; on later launches the
		// activity finishes right after starting SplashActivity.
		if (AppPreferences.isFirstLaunch(this)) {
			((Button) this.findViewById(R.id.go_btn)).setOnClickListener(this);
			List<Integer> list = new ArrayList<Integer>();
			list.add(R.drawable.f1);
			list.add(R.drawable.f2);
			list.add(R.drawable.f3);
			list.add(R.drawable.f4);
			initPager(list);
		} else {
			SplashActivity.start2(activity);
			finish();
		}
	}

	private void initPager(List<Integer> list) {
		NavigationAdapter mAdapter = new NavigationAdapter(list, activity);
		viewPager.setAdapter(mAdapter);
		// The indicator is attached to the pager only after the pager has its adapter.
		indicator.setViewPager(viewPager);
		indicator.setSnap(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_btn:
			// Leaving by the button also finishes this activity, so Back from the splash flow does
			// not return to the introduction.
			SplashActivity.start2(activity);
			finish();
			break;
		}
	}
}
