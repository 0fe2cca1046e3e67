/*
 * Shows one person passed in the data extra: a list header with avatar, name, gender icon and tips
 * text, and below it the person's notice_process entries through SchoolListAdapter. Tapping the
 * time button dials the person's mobile, and tapping the avatar opens MemberInfoActivity for the
 * person's uid. Pull-down and pull-up only close their indicators, as no data is fetched here.
 * checkNetworkTipsBar must run before bindHeaderViews, which fills the views it finds and uses the
 * activity field it sets.
 */
package com.cyrevo.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.adapter.SchoolListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.member.MemberInfoActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class MessageNotifyListActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ListView listView;
	private ImageView avatarImage;
	private TextView unreadText,nameText,messageText;
	private Button timeButton;
	
	private MessageNotifyListActivity activity;
	private View headerView;
	private PullToRefreshView refreshView;
	private Dialog progressDialog;
	/**
	 * Taken from the intent in bindHeaderViews; onClick checks it for null before use.
	 */
	private PersonEntity person;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getLoadingImageOptions();
		progressDialog = CommonUtils2.createUploadingDialog(activity);
		
		// Dereferenced at once, so the screen needs the data extra that start puts in.
		person = (PersonEntity) getIntent().getSerializableExtra("data");
		SchoolListAdapter adapter = new SchoolListAdapter(activity, person.getNotice_process());
		listView.setAdapter(adapter);
		
		imageLoader.displayImage(person.getAvatar(), avatarImage, displayOptions);
		nameText.setText(person.getTruename());
		CommonUtils2.setGenderIcon(activity, nameText, person.getGender());
		messageText.setText(person.getTips());
	}

	private void checkNetworkTipsBar() {
		activity = this;
		getResources().getDrawable(R.drawable.top_wc);
		initHeader((Drawable) null);
		headerTitle.setText("通知回复");
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		// Inflated with no parent so it can be added to the list as a header row.
		headerView = getLayoutInflater().inflate(R.layout.header_message_notify, null);
		avatarImage = (ImageView) headerView.findViewById(R.id.user_im);
		unreadText = (TextView) headerView.findViewById(R.id.header_unread_tv);
		nameText = (TextView) headerView.findViewById(R.id.name_tv);
		messageText = (TextView) headerView.findViewById(R.id.message_tv);
		timeButton = (Button) headerView.findViewById(R.id.time_tv);
		// The unread badge in the header is hidden on this screen.
		unreadText.setVisibility(View.GONE);
		timeButton.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		
		listView = (ListView) findViewById(R.id.list);
		// Added here, before bindHeaderViews calls setAdapter; older ListView versions accept
		// header views only before an adapter is set.
		listView.addHeaderView(headerView);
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
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.time_tv:
			if(person!=null){
				CommonUtils2.dialPhone(activity, person.getMobile());
			}
			break;
		case R.id.header_right:
			initViews();
			break;
		case R.id.user_im:
			if(person!=null){
				MemberInfoActivity.startWithPosition(activity, "", person.getUid(), MemberInfoActivity.STATE_DELETE, -1);
			}
			break;
		}
	}
	
	private void initViews() {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// No data is reloaded; the indicator is closed at once so the view can be pulled again.
		refreshView.onHeaderRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Same as the header: the footer closes without loading more.
		refreshView.onFooterRefreshComplete();
	}
	
	/**
	 * Puts the person under "data", the key bindHeaderViews reads.
	 */
	public static void start(Activity activity, PersonEntity person){
		Intent intent = new Intent(activity, MessageNotifyListActivity.class);
		intent.putExtra("data", person);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
}
