/*
 * Shows a club's members in a paged, pull-to-refresh list that can be narrowed by area,
 * department, job and a search keyword. bindHeaderViews reloads from the first page and
 * checkNetworkTipsBar fetches the next one; both send the current filter ids and keyword. The
 * callback and listener classes in this package update the adapter, the filter fields and the
 * loading flags. setFilterData turns the filter entities into three drop-down popups that the
 * filter buttons open. initViews assigns activity and clubId, so it runs before the first load.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.MembersSortAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.ValueListPopup;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.URLS;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.List;

public class MemberSetAdminActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	MemberSetAdminActivity activity;
	MembersEntityWap membersWrapper;
	ArrayList<MembersEntity> members;
	String clubId;
	String keyword;
	ListView listView;
	MembersSortAdapter adapter;

	/**
	 * Read from the optional "myPrivates" extra and left at 0 when that extra is absent.
	 */
	int myPrivates;

	// 筛选按钮。
	Button jobButton;
	Button departmentButton;
	Button areaButton;

	ValueListPopup jobPopup;
	ValueListPopup departmentPopup;
	ValueListPopup areaPopup;

	ArrayList<ValueEntity> jobList = new ArrayList<ValueEntity>();
	ArrayList<ValueEntity> departmentList = new ArrayList<ValueEntity>();
	ArrayList<ValueEntity> areaList = new ArrayList<ValueEntity>();

	/**
	 * Current page number; the first-page load resets it and each next-page load increments it.
	 */
	private int pageIndex = URLS.BASE_PAGE;

	/* 筛选条件ID */
	String jobId;
	/**
	 * Sent unchanged, together with jobId, areaId and keyword, with every page request.
	 */
	String departmentId;
	String areaId;

	/* 更多数据的下拉刷新 */
	PullToRefreshView refreshView;

	/* 搜索框。 */
	private EditText searchEdit;

	/* 加载更多 */
	boolean loading;
	/* 是否有下一页记录 */
	boolean hasMore = true;

	/* 选择管理员 */
	private boolean isSelectAdmin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first because the load below needs activity and clubId, which initViews assigns.
		initViews();
		bindHeaderViews();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_new_admin;
	}

	private void bindHeaderViews() {
		// Resetting here means the next footer load asks for the page after the first one.
		pageIndex = URLS.BASE_PAGE;
		HttpGetRequestClub.clubPerson(activity, clubId, departmentId, jobId,
				areaId, keyword, pageIndex, 10,
				new AdminMembersLoadCallback(this));
	}

	private void checkNetworkTipsBar() {
		// loading is raised before the request so onFooterRefresh ignores repeated pulls. The page
		// is incremented first, so BASE_PAGE is followed by a request for BASE_PAGE + 1.
		loading = true;
		pageIndex += 1;
		HttpGetRequestClub.clubPerson(activity, clubId, departmentId, jobId,
				areaId, keyword, pageIndex, 10,
				new AdminMembersPageCallback(this));
	}

	/**
	 * Rebuilds the job, department and area option lists and their popups. A button is shown only
	 * when its source list is non-empty, and each shown list starts with the "全部" option.
	 */
	final void setFilterData(ArrayList<JobEntity> jobs,
			ArrayList<DepartmentEntity> departments, ArrayList<AreaEntity> areas) {
		// One "全部" entry with id "0" is shared by all three lists and always sits at index 0. For
		// example, two jobs give a jobList of three entries.
		ValueEntity tempFilterEntity = new ValueEntity();
		jobList.clear();
		departmentList.clear();
		areaList.clear();

		tempFilterEntity.setValue("全部");
		tempFilterEntity.setId("0");

		if (jobs != null && jobs.size() > 0) {
			jobButton.setVisibility(View.VISIBLE);
			jobList.add(tempFilterEntity);
			for (JobEntity job : jobs) {
				ValueEntity jobValueEntity = new ValueEntity();
				jobValueEntity.setId(job.getId());
				jobValueEntity.setValue(job.getJob());
				jobList.add(jobValueEntity);
			}
		} else {
			jobButton.setVisibility(View.GONE);
		}

		if (departments != null && departments.size() > 0) {
			departmentButton.setVisibility(View.VISIBLE);
			departmentList.add(tempFilterEntity);
			for (DepartmentEntity department : departments) {
				ValueEntity departmentValueEntity = new ValueEntity();
				departmentValueEntity.setId(department.getId());
				departmentValueEntity.setValue(department.getDepartment());
				departmentList.add(departmentValueEntity);
			}
		} else {
			departmentButton.setVisibility(View.GONE);
		}

		if (areas != null && areas.size() > 0) {
			areaButton.setVisibility(View.VISIBLE);
			areaList.add(tempFilterEntity);
			for (AreaEntity areaEntity : areas) {
				ValueEntity areaValueEntity = new ValueEntity();
				areaValueEntity.setId(areaEntity.getId());
				areaValueEntity.setValue(areaEntity.getValue());
				areaList.add(areaValueEntity);
			}
		} else {
			areaButton.setVisibility(View.GONE);
		}
		// The popups are recreated on every call, including those for empty lists whose buttons
		// are hidden.
		areaPopup = new ValueListPopup(activity, areaItemListener, areaList);
		departmentPopup = new ValueListPopup(activity, departmentItemListener,
				departmentList);
		jobPopup = new ValueListPopup(activity, jobItemListener, jobList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 50008:
				// The returned index must be a valid position in the adapter's member list; that
				// row is removed and the shortened list is put back into the adapter.
				int index = data.getIntExtra("data", -1);
				List<MembersEntity> items = adapter.getMembers();
				items.remove(index);
				adapter.replaceMembers(items);
				break;

			default:
				break;
			}
		}
	}

	private void initViews() {

		activity = this;
		initHeader((Drawable) null);
		headerTitle.setText(R.string.member);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdminMemberItemClickListener(this));

		areaButton = (Button) findViewById(R.id.radio0);
		departmentButton = (Button) findViewById(R.id.radio1);
		jobButton = (Button) findViewById(R.id.radio2);

		jobButton.setOnClickListener(this);
		departmentButton.setOnClickListener(this);
		areaButton.setOnClickListener(this);

		searchEdit = (EditText) findViewById(R.id.search_ed);
		searchEdit.addTextChangedListener(new ActivitySearchTextWatcher(this));

		// This screen never shows the bottom action bar.
		findViewById(R.id.bottom_layout).setVisibility(View.GONE);

		clubId = getIntent().getStringExtra("clubid");
		// start() does not put this extra, so it is false when the screen is opened through
		// start().
		isSelectAdmin = getIntent().getBooleanExtra("isSelectAdmin", false);

		if (getIntent().hasExtra("myPrivates")) {
			myPrivates = getIntent().getIntExtra("myPrivates", 0);
		}

	}

	/* 筛选的点击事件。 */
	AdapterView.OnItemClickListener areaItemListener = new AdminAreaItemClickListener(
			this);
	/**
	 * Like areaItemListener above, these field initializers run during construction, before
	 * onCreate, so the listeners already exist when setFilterData hands them to the popups.
	 */
	AdapterView.OnItemClickListener departmentItemListener = new AdminRoleItemClickListener(
			this);
	AdapterView.OnItemClickListener jobItemListener = new AdminJobItemClickListener(
			this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radio0:
			// Each popup stays null until setFilterData has run, so taps before the filter data
			// arrives are ignored.
			if (areaPopup != null) {
				areaPopup.showAsDropDown(areaButton);
			}
			break;
		case R.id.radio1:
			if (departmentPopup != null) {
				departmentPopup.showAsDropDown(departmentButton);
			}
			break;
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.radio2:
			if (jobPopup != null) {
				jobPopup.showAsDropDown(jobButton);
			}
			break;

		default:
			break;
		}
	}

	public static void start(Activity activity, String clubId) {
		Intent intent = new Intent(activity, MemberSetAdminActivity.class);
		intent.putExtra("clubid", clubId);
		// The caller receives this screen's result under request code 60004.
		activity.startActivityForResult(intent, 60004);

		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A next page is requested only when no load is in flight and more pages are expected.
		// Otherwise the footer is closed at once so its spinner does not hang.
		if (!loading) {
			if (hasMore) {
				checkNetworkTipsBar();
			} else {
				refreshView.onFooterRefreshComplete();
			}
		} else {
			refreshView.onFooterRefreshComplete();
		}

	}
}
