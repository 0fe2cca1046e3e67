/*
 * Lists a club's notices with pull-to-refresh paging. onCreate sets up the header, list and
 * refresh view and reads the type and club id, then requests the first page. Pulling the header
 * reloads from the first page and pulling the footer requests the next one, each with its own
 * callback. The header's right button opens NotifyEditActivity, and a notice it returns is put at
 * the top of the list.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.NotifyListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.NotifyEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.URLS;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class NotifyListActivity extends MyBaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private ListView listView;

	NotifyListAdapter adapter;

	NotifyListActivity activity;

	PullToRefreshView pullRefreshView;

	/**
	 * Reset to URLS.BASE_PAGE on refresh and incremented before each next-page request, e.g. from
	 * BASE_PAGE to BASE_PAGE + 1 on the first footer pull.
	 */
	private int page;

	/**
	 * Set true when a request is sent; while it is true, footer pulls send no request.
	 */
	boolean isLoading;

	private String type;

	private String clubId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		// initViews must run first: it sets activity, type and clubId, which the first request
		// reads.
		initViews();
		bindHeaderViews();
	}

	/**
	 * 加载第一页数据
	 */
	private void bindHeaderViews() {
		page = URLS.BASE_PAGE;
		isLoading = true;
		HttpGetRequestClub.noticeLists(activity, type, clubId, "", page, new NotifyListRefreshCallback(this));
	}

	/**
	 * 加载下一页数据
	 */
	private void checkNetworkTipsBar() {
		isLoading = true;
		// The page advances before the request is sent, whatever the request's outcome.
		HttpGetRequestClub.noticeLists(activity, type, clubId, "", ++page, new NotifyListLoadMoreCallback(this));
	}

	/**
	 * 找到相关的view
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		activity = this;
		Drawable dw = null;
		initHeader(dw);

		headerTitle.setText(R.string.zuzhi_4);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerRight.setText(R.string.qftz);
		headerRight.setVisibility(View.VISIBLE);

		listView = (ListView) findViewById(R.id.list);

		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new NotifyItemClickListener(activity));
		// The adapter starts with a null list; onActivityResult handles a null getNotifies()
		// result for this case.
		adapter = new NotifyListAdapter(null, activity);
		listView.setAdapter(adapter);
		type = getIntent().getStringExtra("type");
		clubId = getIntent().getStringExtra("clubid");
	}


	public static void start(Activity activity2, String type, String clubId) {
		Intent intent = new Intent(activity2, NotifyListActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("type", type);
		activity2.startActivity(intent);
		CommonUtils2.playTransition(activity2, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_notify_list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the notice returned by NotifyEditActivity under request code 50004; a missing
		// data intent is ignored.
		if(resultCode==RESULT_OK && requestCode == 50004 && data != null) {
			NotifyEntity entity = (NotifyEntity) data.getSerializableExtra("data");
			ArrayList<NotifyEntity> arrs = adapter.getNotifies();
			if(arrs == null) {
				arrs = new ArrayList<NotifyEntity>();
			}
			// The new notice goes to index 0 so it shows above the older ones.
			arrs.add(0, entity);
			adapter.setNotifies(arrs);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;
			case R.id.header_right:
				NotifyEditActivity.start(activity, type, clubId);
				break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (!isLoading) {
			checkNetworkTipsBar();
		} else {
			// A footer pull during a load only ends the footer animation, so the next page is not
			// requested while a load is still in progress.
			pullRefreshView.onFooterRefreshComplete();
		}
	}
}
