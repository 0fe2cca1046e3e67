/*
 * Lets the user name an area and pick which colleges of the logged-in user's school belong to it,
 * then sends both with the club-areas request. onCreate binds the views first, then reads the
 * launch extras and asks for the college list. The list is handed to ClubAreaListCallback, and
 * checkNetworkTipsBar marks the colleges passed in at launch as already chosen before showing
 * them. Saving checks that a name is entered and at least one college is selected, joins the
 * selected ids with commas and sends them with the club id and field key.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.CollegeAreaAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class ClubAreaSetActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private EditText areaEdit;
	private ListView listView;
	private String value;
	ClubAreaSetActivity activity;
	private PullToRefreshView refreshView;
	CollegeAreaAdapter collegeAdapter;
	boolean isAdd;
	private String fieldKey;
	ArrayList<CollegeInfoEntity> colleges;
	private ArrayList<CollegeInfoEntity> selectedColleges;
	private String clubId;
	AreaEntity area;
	private StringBuffer collegeIds;

	/**
	 * selectedColleges starts as an empty list, but bindHeaderViews replaces it with the
	 * collegeData extra, which may be null.
	 */
	public ClubAreaSetActivity() {
		selectedColleges = new ArrayList<CollegeInfoEntity>();
		area = new AreaEntity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		// initViews must run first, because it assigns activity and areaEdit, which
		// bindHeaderViews uses straight away.
		initViews();
		bindHeaderViews();
	}

	/**
	 * 读取启动参数并加载学院列表
	 */
	@SuppressWarnings("unchecked")
	private void bindHeaderViews() {
		isAdd = getIntent().getBooleanExtra("isAdd", false);
		clubId = getIntent().getStringExtra("clubid");
		value = getIntent().getStringExtra("val");
		fieldKey = getIntent().getStringExtra("key");
		selectedColleges = (ArrayList<CollegeInfoEntity>) getIntent()
				.getSerializableExtra("collegeData");
		areaEdit.setText(value);

		// Without saved login info no college request is sent, so the list is never filled.
		LoginInfoEntity loginInfo = AppPreferences.getLoginInfo(activity);
		if (loginInfo != null) {
			HttpGetRequestUser.getCollege(activity, loginInfo.getSchool_id(),
					new ClubAreaListCallback(this));
		}
	}

	/**
	 * 标记已选学院并刷新列表
	 */
	final void checkNetworkTipsBar() {
		// Each loaded college whose id equals a passed-in college's id is marked selected, with
		// the nested loop comparing every pair. colleges must already be assigned, since it is
		// iterated without a null check.
		if (selectedColleges!=null&&selectedColleges.size()>0) {
			for (CollegeInfoEntity college : colleges) {
				for (CollegeInfoEntity college2 : selectedColleges) {
					if (college2.getId().equals(college.getId())) {
						college.setSelected(true);
					}
				}
			}
		}
		// The adapter is created on the first call and is only given the new list after that.
		if (collegeAdapter == null) {
			collegeAdapter = new CollegeAreaAdapter(activity, colleges);
			listView.setAdapter(collegeAdapter);
		} else {
			collegeAdapter.setColleges(colleges);
		}

	}

	

	/**
	 * 初始化控件
	 */
	private void initViews() {
		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		// The save button starts hidden, and saveArea runs only when it is tapped.
		headerRight.setVisibility(View.GONE);
		headerTitle.setText(R.string.community_set_addqp);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		areaEdit = (EditText) findViewById(R.id.bq_ed);

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);// 下拉刷新监听
		refreshView.setOnFooterRefreshListener(this);// 上拉加载监听
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new ClubAreaItemClickListener(this));

	}

	/**
	 * 启动界面
	 */
	public static void start(Activity context, String clubId, String value,
			String field, final ArrayList<CollegeInfoEntity> collegeData,
			final boolean isAdd) {
		Intent intent = new Intent(context, ClubAreaSetActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("val", value);
		intent.putExtra("key", field);
		intent.putExtra("collegeData", collegeData);
		intent.putExtra("isAdd", isAdd);
		// Launched for a result under request code 60000, so the caller's onActivityResult
		// receives whatever this screen returns.
		context.startActivityForResult(intent, 60000);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_club_area_set;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			saveArea();
			break;
		}

	}

	/**
	 * 保存片区
	 */
	private void saveArea() {
		String areaName = areaEdit.getText().toString();
		if (StringUtils.isBlank(areaName)) {
			CommonUtils2.showToast(activity, "请输入片区");
		} else {
			// Selection is read from the adapter's list, which holds the checked state. With no
			// adapter, no college counts as selected and the user is asked to pick one.
			ArrayList<CollegeInfoEntity> colleges = collegeAdapter != null ? collegeAdapter.getColleges() : null;
			ArrayList<CollegeInfoEntity> college = new ArrayList<CollegeInfoEntity>();
			collegeIds = new StringBuffer();
			if (colleges != null && colleges.size() > 0) {
				for (CollegeInfoEntity collegeInfoEntity : colleges) {
					if (collegeInfoEntity.isSelected()) {
						college.add(collegeInfoEntity);
						collegeIds.append(collegeInfoEntity.getId()).append(",");
					}
				}
			}
			if (StringUtils.isBlank(collegeIds.toString())) {
				CommonUtils2.showToast(activity, "请选择学院");
			} else {
				// area records the chosen college entities before the request is sent.
				area.setCologe(college);
				// Drops the trailing comma: selected ids 3 and 7 build "3,7," and are sent as
				// "3,7".
				String cologes=collegeIds.toString().substring(0, collegeIds.length() - 1);
				HttpGetRequestClub.clubAreas(activity, clubId, areaName, fieldKey,cologes, new ClubAreaResultCallback(this));
			}
		}

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// Pulls reload nothing here; both handlers just end the animation at once.
		refreshView.onHeaderRefreshComplete();

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		refreshView.onFooterRefreshComplete();
	}

}
