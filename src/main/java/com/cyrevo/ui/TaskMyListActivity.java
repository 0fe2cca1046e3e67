/*
 * Shows the current user's tasks in two lists, one with an adapter built with true and one with
 * false, and a radio-group tab listener switches between them. checkNetworkTipsBar wires the
 * header, both lists and their listeners, and reads type and clubId from the intent. Only after
 * that does onCreate send the single taskUsertask request. Pulling down repeats that request;
 * pulling up only closes the footer, since nothing here is paged.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TaskAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class TaskMyListActivity extends MyBaseActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	TaskMyListActivity self;

	PullToRefreshView pullRefreshView;

	/**
	 * Both lists share one pull view, and each has its own item click listener.
	 */
	ListView unfinishedListView;
	TaskAdapter unfinishedAdapter;

	ListView finishedListView;
	TaskAdapter finishedAdapter;

	private RadioGroup filterGroup;

	private RadioButton radioFirst;

	private RadioButton radioSecond;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		showLoading();
		bindHeaderViews();
	}

	String type;
	String clubId;

	private void bindHeaderViews() {
		// The same fixed arguments -1, an empty string and 0 are sent on every load;
		// TaskMyListCallback receives the result.
		HttpGetRequestClub.taskUsertask(self, type, clubId, -1,"",0,new TaskMyListCallback(self));
	}

	private void checkNetworkTipsBar() {
		self = this;
		// The cast pins the null to the Drawable parameter type of initHeader.
		initHeader((Drawable)null);
		headerTitle.setText(R.string.my_busness);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		filterGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioFirst = (RadioButton) findViewById(R.id.radio0);
		radioSecond = (RadioButton) findViewById(R.id.radio1);
		
		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
		unfinishedListView = (ListView) findViewById(R.id.list);
		finishedListView = (ListView) findViewById(R.id.list2);
		unfinishedAdapter = new TaskAdapter(null, self,true);
		unfinishedListView.setAdapter(unfinishedAdapter);
		
		finishedAdapter = new TaskAdapter(null, self,false);
		finishedListView.setAdapter(finishedAdapter);
		
		//tab切换事件监听
		filterGroup.setOnCheckedChangeListener(new TaskMyTabCheckListener(self));
		
		
		// Read at the end of setup, which still precedes bindHeaderViews in onCreate; sending the
		// request before this point would pass null ids.
		type = getIntent().getStringExtra("type");
		clubId = getIntent().getStringExtra("clubid");
		
		unfinishedListView.setOnItemClickListener(new TaskMyItemClickListener(self));
		
		finishedListView.setOnItemClickListener(new TaskMyDoneClickListener(self));
		
	}

	public static void start(Activity activity,String type,String clubId) {
		Intent intent = new Intent(activity, TaskMyListActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("type", type);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_business_my_list;
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; headerRight clicks reach here but match no case.
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// No paging here: the footer is closed immediately.
		pullRefreshView.onFooterRefreshComplete();
	}

}
