/*
 * Shows club messages in a pull-to-refresh list. onCreate shows the loading overlay, wires the
 * views and reads the type and id extras, then requests the first page with cursor "0";
 * ClubListLoadCallback replaces the list, and each pull-down repeats that request. A footer pull
 * sends the last shown message's send time instead, and ClubListRefreshCallback appends the
 * result, with the loading flag allowing one such request at a time. When the detail screen
 * returns a row position, that row is marked read and needRefresh makes the back press broadcast
 * to the main screen.
 */
package com.cyrevo.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.MessageListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.EventsEditorActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class MessageClubListActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private String type,targetId;
	private ListView listView;
	
	MessageClubListActivity activity;
	PullToRefreshView refreshView;
	MessageListAdapter adapter;
	
	private ArrayList<MessageEntity> messages;
	
	/**
	 * Static, so it is shared by every instance; set by onActivityResult and by the static
	 * bindHeaderViews, read in onBackPressed.
	 */
	private static boolean needRefresh;
	/**
	 * True from the footer request's start until ClubListRefreshCallback clears it in either
	 * outcome.
	 */
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		// Must run before checkNetworkTipsBar, which uses the activity, type and targetId fields
		// this sets.
		initViews2();
		checkNetworkTipsBar();
	}

	private void checkNetworkTipsBar() {
		HttpGetRequestUser.getMyNotys(activity, type, targetId, "0", -1, new ClubListLoadCallback(this));
	}

	// Loads the page after the last shown message.
	private void initViews() {
		ArrayList<MessageEntity> noteEntities = adapter.getMessages();
		// With no rows there is no last send time to page from, so the footer indicator is closed
		// and no request is sent.
		if(noteEntities == null || noteEntities.isEmpty()){
			refreshView.onFooterRefreshComplete();
			return;
		}
		loading = true;
		// With three rows shown, the row at index 2 is taken and its send time becomes the cursor
		// for the next page.
		MessageEntity noteEntity = noteEntities.get(noteEntities.size()-1);
		HttpGetRequestUser.getMyNotys(activity, type, targetId, noteEntity.getSendtime(), -1, new ClubListRefreshCallback(this));
	}

	private void initViews2() {
		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_tj));
		headerRight.setVisibility(View.GONE);
		headerTitle.setText(R.string.club_message);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		
		listView = (ListView) findViewById(R.id.list);
		
		adapter = new MessageListAdapter(activity, messages);
		listView.setAdapter(adapter);
		
		type = getIntent().getStringExtra("type");
		targetId = getIntent().getStringExtra("id");
	}
	
	public static void start(Activity activity, String type, String targetId){
		Intent intent = new Intent(activity, MessageClubListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", targetId);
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
		if(resultCode == RESULT_OK){
			// 60001 is the request code MessageNotifyDetailActivity.start uses; that screen
			// returns the tapped row's position.
			if(requestCode == 60001){
				// Mark the message opened in the detail screen as read.
				int position = data.getIntExtra("position", -1);
				if(position>=0){
					ArrayList<MessageEntity> noteEntities = adapter.getMessages();
					MessageEntity noteEntity = noteEntities.get(position);
					noteEntity.setHasread(1);
					noteEntities.set(position, noteEntity);
					// Passing the list back to setMessages redraws the row with its new read
					// state.
					adapter.setMessages(noteEntities);
					
					needRefresh = true;
				}
			}
		}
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
		// Sent only when needRefresh is set; the change_main_state receiver gets index 13 from
		// this screen.
		if(needRefresh){
			Intent intent = new Intent("change_main_state");
			intent.putExtra("index", 13);
			activity.sendBroadcast(intent);
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		checkNetworkTipsBar();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// While a load-more request is pending, a second pull only closes the footer indicator.
		if(!loading){
			initViews();
		}else{
			refreshView.onFooterRefreshComplete();
		}
	}
	
	/**
	 * Static hook letting other code request the main-screen broadcast on the next back press.
	 */
	public static void bindHeaderViews(){
		needRefresh = true;
	}
}
