/*
 * Shows one notice. onCreate looks up the header and content views, then, when the launching
 * intent carries a notice id, requests that notice with a NotifyDetailCallback while a loading
 * view is shown. Tab changes on the RadioGroup go to NotifyTabListener, which works with the three
 * grids and adapters held in fields. On Back, the list position received at launch is returned as
 * the result.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.PersonGridAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class NotifyDetailActivity extends MyBaseActivity implements View.OnClickListener {

	/**
	 * Assigned in checkNetworkTipsBar; bindHeaderViews passes it to the request, so that method
	 * must run first.
	 */
	NotifyDetailActivity activity;

	private RadioGroup radioGroup;
	RadioButton radio0;
	RadioButton radio1;
	RadioButton radio2;
	TextView contentText;
	RadioButton radioLine0;
	RadioButton radioLine1;
	RadioButton radioLine2;
	GridView gridView1;
	GridView gridView2;
	GridView gridView3;
	PersonGridAdapter adapter1;
	PersonGridAdapter adapter2;
	PersonGridAdapter adapter3;
	private int position;
	private String noticeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	/**
	 * 加载通知详情
	 */
	private void bindHeaderViews() {
		showLoading();
		if(getIntent().hasExtra("noticesid")) {
			noticeId = getIntent().getStringExtra("noticesid");
			// Defaults to -1 when the caller sends no position.
			position = getIntent().getIntExtra("position", -1);
			HttpGetRequestClub.noticeView(activity, noticeId, new NotifyDetailCallback(this));
		}
	}

	@SuppressWarnings("deprecation")
	private void checkNetworkTipsBar() {
		activity = this;
		CommonUtils2.hideKeyboard(activity);
		Drawable dw = this.getResources().getDrawable(R.drawable.top_bj);
		initHeader(null);

		headerTitle.setText(R.string.notifys);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		contentText = (TextView) findViewById(R.id.con_tv);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radio0 = (RadioButton) findViewById(R.id.radio0);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radioLine0 = (RadioButton) findViewById(R.id.radio_line0);
		radioLine1 = (RadioButton) findViewById(R.id.radio_line1);
		radioLine2 = (RadioButton) findViewById(R.id.radio_line2);

		gridView1 = (GridView) findViewById(R.id.gridView1);
		gridView2 = (GridView) findViewById(R.id.gridView2);
		gridView3 = (GridView) findViewById(R.id.gridView3);
		radioGroup.setOnCheckedChangeListener(new NotifyTabListener(this));
	}

	/**
	 * Launches for a result with request code 60001, passing the notice id and the list position
	 * that onBackPressed sends back.
	 */
	public static void start(Activity activity2, String id, int position) {
		Intent intent = new Intent(activity2, NotifyDetailActivity.class);
		intent.putExtra("noticesid", id);
		intent.putExtra("position", position);
		activity2.startActivityForResult(intent, 60001);
		CommonUtils2.playTransition(activity2, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_notify_detail;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.header_left:
				onBackPressed();
				break;
			case R.id.header_right:
				// Opens the publishing screen with an empty type and club id.
				NotifyEditActivity.start(activity, "", "");
				break;
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		// The result reuses the launching intent with the position written back; setResult comes
		// before super.onBackPressed because a result set after the activity finishes is not
		// delivered.
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
		finish();
	}
}
