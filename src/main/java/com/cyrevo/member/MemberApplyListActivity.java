/*
 * Lists a club's join applications and lets an admin open the club's member settings. onCreate
 * reads clubid first so the adapter can be built with it, sets up the header and an empty
 * ApplyMemberAdapter, then requests the list, whose reply goes to ApplyListCallback.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class MemberApplyListActivity extends MyBaseActivity implements View.OnClickListener {
	String clubId;
	MembersEntityWap membersWap;
	MemberApplyListActivity activity;
	ApplyMemberAdapter applyAdapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clubId = getIntent().getStringExtra("clubid");
		// checkNetworkTipsBar assigns activity, which bindHeaderViews then passes to the request,
		// so this order matters.
		checkNetworkTipsBar();
		bindHeaderViews();
	}
	private void bindHeaderViews() {
		// Same request the member screen makes, but with 1 as the last argument instead of 10.
		HttpGetRequestClub.clubPerson(activity, clubId, 0, 1, new ApplyListCallback(this));
	}

	private void checkNetworkTipsBar() {
		activity = this;
		Drawable rightIcon = getResources().getDrawable(R.drawable.top_sz);
		initHeader(rightIcon);
		headerTitle.setText(R.string.member_apply);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.list);
		// Created with no items.
		applyAdapter = new ApplyMemberAdapter(null, activity, clubId);
		listView.setAdapter(applyAdapter);
		
		listView.setOnItemClickListener(new ApplyListItemClickListener(this));
	}

	public static void start(Activity activity, String id) {
		Intent intent = new Intent(activity, MemberApplyListActivity.class);
		intent.putExtra("clubid", id);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.base_search_listview;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			// The right header icon opens member settings for the same club.
			MemberSetUPActivity.start(activity, clubId);
			break;
		default:
			break;
		}
	}

}
