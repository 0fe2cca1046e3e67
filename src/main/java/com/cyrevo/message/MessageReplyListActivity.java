/*
 * Shows replies to the user in a pull-to-refresh list. onCreate shows the loading overlay and
 * wires the views, then getMyReply asks for the first page with cursor 0, which
 * ReplyListLoadCallback puts in place of the list; each pull-down repeats it. A footer pull uses
 * the last shown reply's feed time as cursor, and ReplyListRefreshCallback appends the result,
 * with the loading flag holding back overlapping requests. When needRefresh is set, back sends a
 * change_main_state broadcast with index 14.
 */
package com.cyrevo.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.MessageReplyAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.MessageReplyEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.EventsEditorActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class MessageReplyListActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private String type,targetId;
	private ListView listView;
	
	MessageReplyListActivity activity;
	PullToRefreshView refreshView;
	MessageReplyAdapter adapter;
	
	private ArrayList<MessageReplyEntity> replies;
	/**
	 * Static and shared by all instances; within this class only the static bindHeaderViews sets
	 * it.
	 */
	private static boolean needRefresh;
	/**
	 * Set while a footer request runs; ReplyListRefreshCallback clears it in both outcomes.
	 */
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		// Must precede checkNetworkTipsBar, which passes the activity field that initViews3 sets.
		initViews3();
		checkNetworkTipsBar();
	}

	private void checkNetworkTipsBar() {
		HttpGetRequestUser.getMyReply(activity, 0L, -1, new ReplyListLoadCallback(this));
	}

	// Loads the page after the last shown reply.
	private void initViews() {
		ArrayList<MessageReplyEntity> replyEntities = adapter.getReplies();
		// An empty list gives no feed time to page from, so the footer closes without a request.
		if(replyEntities == null || replyEntities.isEmpty()){
			refreshView.onFooterRefreshComplete();
			return;
		}
		loading = true;
		// With five replies shown, the one at index 4 supplies the feed time sent as cursor.
		MessageReplyEntity replyEntity = replyEntities.get(replyEntities.size()-1);
		HttpGetRequestUser.getMyReply(activity, replyEntity.getFeedtime(), -1, new ReplyListRefreshCallback(this));
	}

	private void initViews3() {
		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_tj));
		headerRight.setVisibility(View.GONE);
		headerTitle.setText(R.string.reply_me);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		
		listView = (ListView) findViewById(R.id.list);
		
		adapter = new MessageReplyAdapter(activity, replies);
		listView.setAdapter(adapter);
		
		type = getIntent().getStringExtra("type");
		targetId = getIntent().getStringExtra("id");
	}
	
	public static void start(Activity activity){
		Intent intent = new Intent(activity, MessageReplyListActivity.class);
		activity.startActivity(intent);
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
		switch(v.getId()){
		case R.id.header_left:
			onBackPressed();
			break;
		case R.id.header_right:
			EventsEditorActivity.start(activity, targetId, null);
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(needRefresh){
			Intent intent = new Intent("change_main_state");
			intent.putExtra("index", 14);
			activity.sendBroadcast(intent);
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		checkNetworkTipsBar();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A pull while a request is pending only closes the footer indicator.
		if(!loading){
			initViews();
		}else{
			refreshView.onFooterRefreshComplete();
		}
	}
	
	/**
	 * Lets other code ask for the main-screen broadcast on the next back press.
	 */
	public static void bindHeaderViews(){
		needRefresh = true;
	}
}
