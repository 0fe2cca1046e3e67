/*
 * Shows a list for one club using ApplyMemberAdapter. onCreate reads the "clubid" extra, sets up
 * the header and an adapter created before any data, and then sends a single request whose
 * MemberNewListCallback receives this activity. The right header button opens MemberSetUPActivity
 * for the same club.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.ApplyMemberAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class MemberNewListActivity extends MyBaseActivity implements
		View.OnClickListener {

	private ListView listView;
	MemberNewListActivity activity;
	MembersEntityWap membersWap;
	ApplyMemberAdapter adapter;
	String clubId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		clubId = getIntent().getStringExtra("clubid");

		// This setup assigns activity and creates the adapter, so it has to run before the request
		// below uses activity.
		checkNetworkTipsBar();

		bindHeaderViews();
	}

	private void bindHeaderViews() {
		// There is one request with fixed arguments 0 and 1, and this screen does no paging.
		HttpGetRequestClub.clubPerson(activity, clubId, 0, 1,
				new MemberNewListCallback(this));
	}

	private void checkNetworkTipsBar() {
		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_sz));
		headerTitle.setText(R.string.member_apply);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.list);
		// The adapter is created with a null first argument, before any response has arrived.
		adapter = new ApplyMemberAdapter(null, activity, clubId);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MemberNewListItemClickListener(this));
	}

	public static void start(Activity context, String clubId) {
		Intent intent = new Intent(context, MemberNewListActivity.class);
		intent.putExtra("clubid", clubId);
		context.startActivity(intent);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.base_search_listview;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			// Opens the setup screen for the same club id.
			MemberSetUPActivity.start(activity, clubId);
			break;
		default:
			break;
		}
	}

}
