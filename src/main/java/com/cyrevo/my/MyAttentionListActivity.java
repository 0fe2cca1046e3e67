/*
 * Shows a pull-to-refresh list of events fetched with HttpGetRequestUser.getCollect. onCreate
 * shows loading, builds the header and list, then asks for the first page. A header pull repeats
 * that first-page request, and a footer pull asks for the next page, keyed on the create time of
 * the last event the adapter holds. The loadingMore flag is set when a next-page request goes out,
 * and while it is true a footer pull only ends the footer animation. Responses go to
 * AttentionListCallback and AttentionRefreshCallback, which both receive this activity.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.EventsListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class MyAttentionListActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	MyAttentionListActivity activity;
	private ListView listView;
	PullToRefreshView refreshView;
	EventsListAdapter adapter;
	ArrayList<EventsEntity> events;
	boolean loadingMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		initViews();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		// Used both at start and on a header pull; it passes 0L where the paging request passes
		// the last item's create time.
		HttpGetRequestUser.getCollect(activity, "", 0L,
				new AttentionListCallback(this));
	}

	private void checkNetworkTipsBar() {
		// Reads the list back from the adapter rather than the events field, so it sees whatever
		// the adapter currently holds.
		ArrayList<EventsEntity> events = adapter.getEvents();
		if (events != null && events.size() != 0) {
			loadingMore = true;
			// page from the creation time of the last loaded item
			long create_time = events.get(events.size() - 1).getCreate_time();
			HttpGetRequestUser.getCollect(activity, "", create_time,
					new AttentionRefreshCallback(this));
		} else {
			// With no loaded items there is no create time to page from, so the footer is simply
			// completed.
			refreshView.onFooterRefreshComplete();
		}
	}

	private void initViews() {
		Drawable titleBackground;
		activity = this;
		titleBackground = null;
		initHeader(titleBackground);
		headerRight.setVisibility(View.GONE);
		headerTitle.setText(R.string.zuzhi_2);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		listView = (ListView) findViewById(R.id.list);
		adapter = new EventsListAdapter(activity, events);
		listView.setAdapter(adapter);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity,
				MyAttentionListActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.base_pullrefresh_view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left: {
			CommonUtils2.goBackWithAnimation(this);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (!loadingMore) {
			checkNetworkTipsBar();
		} else {
			refreshView.onFooterRefreshComplete();
		}
	}

}
