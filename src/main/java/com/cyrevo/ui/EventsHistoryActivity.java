/*
 * Shows the events history screen: a header with a title and a back button above a ListView. The
 * list uses a BusinessListAdapter built with null data and sends item clicks to
 * EventHistoryItemClickListener. All setup happens in checkNetworkTipsBar during onCreate;
 * bindHeaderViews does nothing.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.BusinessListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class EventsHistoryActivity extends MyBaseActivity implements OnClickListener {

	private ListView historyList;
	private BusinessListAdapter historyAdapter;
	EventsHistoryActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	private void bindHeaderViews() {

	}

	private void checkNetworkTipsBar() {
		activity = this;
		// The null drawable gives the header no background image here.
		initHeader((Drawable) null);
		headerTitle.setText(R.string.events_lsjl);
		headerLeft.setOnClickListener(this);
		historyList = (ListView) findViewById(R.id.list);
		historyList.setOnItemClickListener(new EventHistoryItemClickListener(this));
		historyAdapter = new BusinessListAdapter(null, activity);
		historyList.setAdapter(historyAdapter);
	}

	/** 跳转到「活动历史」 */
	public static void start(Activity from) {
		// Uses a plain startActivity, so no result comes back, then plays the push-left
		// transition.
		Intent intent = new Intent(from, EventsHistoryActivity.class);
		from.startActivity(intent);
		CommonUtils2.playTransition(from, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.base_listview;
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled.
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		default:
			break;
		}
	}

}
