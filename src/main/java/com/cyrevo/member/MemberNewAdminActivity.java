/*
 * Shows one club's members as a paged list with pull-to-refresh, keyword search and three dropdown
 * filters for area, department and job. onCreate reads the club id and launch options from the
 * intent and sets up the views, then requests the first page with the current filter ids and key.
 * Each request carries a callback built with this activity. Pulling down restarts from
 * URLS.BASE_PAGE. Pulling up asks for the next page, guarded by loadingMore and hasMore.
 * initFilters rebuilds the option lists and popups whose item listeners also receive this
 * activity. When a child screen started with request code 60002 returns a person, it is handed
 * back to this screen's caller.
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
import com.cyrevo.adapter.MembersAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.ValueListPopup;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.URLS;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.List;

public class MemberNewAdminActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Only this value makes start() launch the screen for a result with request code 60002; any
	 * other state uses a plain start. Neither constant is final.
	 */
	public static int STATE_SELECT = 1001;
	public static int STATE_MANAGE = 1002;
	Button areaButton;
	Button departmentButton;
	Button jobButton;
	ValueListPopup areaPopup;
	ValueListPopup departmentPopup;
	ValueListPopup jobPopup;

	String jobId;
	String areaId;
	String departmentId;
	String key;
	ListView listView;
	/**
	 * Page index of the last request. Fresh loads reset it to URLS.BASE_PAGE, and each next-page
	 * request increments it first.
	 */
	private int page = URLS.BASE_PAGE;
	String clubId;
	MemberNewAdminActivity activity;
	ArrayList<MembersEntity> members;
	MembersAdapter adapter;
	MembersEntityWap membersWap;
	private EditText searchEditText;
	/**
	 * Launch mode from the "state" extra; it is -1 when the extra is absent.
	 */
	int state;
	PullToRefreshView pullToRefreshView;
	/**
	 * Set true when a next-page request starts. While it is true, onFooterRefresh starts no other
	 * request.
	 */
	boolean loadingMore;
	/**
	 * Read only when the launch intent carries the extra, so it otherwise keeps its default 0.
	 */
	int myPrivates;
	/**
	 * Rebuilt by initFilters. Each non-empty list begins with the shared "All" entry.
	 */
	ArrayList<ValueEntity> jobOptions = new ArrayList<ValueEntity>();
	ArrayList<ValueEntity> departmentOptions = new ArrayList<ValueEntity>();
	ArrayList<ValueEntity> areaOptions = new ArrayList<ValueEntity>();
	boolean selectAdmin;
	/**
	 * Starts true so the first pull-up can request page two. When it is false, pull-ups just close
	 * the footer.
	 */
	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindHeaderViews();
	}

	/**
	 * Fresh load of 10 rows per page using the current club, department, job, area and key values.
	 * Resetting page first means a later next-page request continues from the base page.
	 */
	private void bindHeaderViews() {
		page = URLS.BASE_PAGE;
		HttpGetRequestClub.clubPerson(activity, clubId, departmentId, jobId,
				areaId, key, page, 10, new MemberNewAdminCallback(this));
	}

	/**
	 * Next-page load. loadingMore is raised before the page increment, so for example BASE_PAGE
	 * becomes BASE_PAGE + 1. A separate callback class handles these results.
	 */
	private void checkNetworkTipsBar() {
		loadingMore = true;
		page++;
		HttpGetRequestClub.clubPerson(activity, clubId, departmentId, jobId,
				areaId, key, page, 10, new MemberNewAdminMoreCallback(this));
	}

	/**
	 * Created during field initialization with this activity; initFilters hands them to the
	 * popups.
	 */
	AdapterView.OnItemClickListener areaItemClickListener = new MemberNewAdminFirstFilterListener(
			this);
	AdapterView.OnItemClickListener departmentItemClickListener = new MemberNewAdminSecondFilterListener(
			this);
	AdapterView.OnItemClickListener jobItemClickListener = new MemberNewAdminThirdFilterListener(
			this);

	/**
	 * Called with the lists for the three filter dimensions. A dimension's button is shown only
	 * when its list is non-null and non-empty; otherwise the button is hidden and its option list
	 * stays empty. The same "All" object is added to every shown list.
	 */
	final void initFilters(ArrayList<JobEntity> jobs,
			ArrayList<DepartmentEntity> departments,
			ArrayList<AreaEntity> areas) {
		ValueEntity val = null;

		jobOptions.clear();
		departmentOptions.clear();
		areaOptions.clear();

		// "All" entry with id 0, shared as the first item of every filter list
		val = new ValueEntity();
		val.setValue("全部");
		val.setId("0");

		// Example: two areas give areaOptions = [All (id "0"), area 1, area 2], three entries in
		// total.
		if (areas != null && areas.size() > 0) {
			areaButton.setVisibility(View.VISIBLE);
			areaOptions.add(val);
			for (AreaEntity area : areas) {
				ValueEntity val2 = new ValueEntity();
				val2.setId(area.getId());
				val2.setValue(area.getValue());
				areaOptions.add(val2);
			}
		} else {
			areaButton.setVisibility(View.GONE);
		}

		if (jobs != null && jobs.size() > 0) {
			jobButton.setVisibility(View.VISIBLE);
			jobOptions.add(val);
			for (JobEntity enty : jobs) {
				ValueEntity val2 = new ValueEntity();
				val2.setId(enty.getId());
				val2.setValue(enty.getJob());
				jobOptions.add(val2);
			}
		} else {
			jobButton.setVisibility(View.GONE);
		}

		if (departments != null && departments.size() > 0) {
			departmentButton.setVisibility(View.VISIBLE);
			departmentOptions.add(val);
			for (DepartmentEntity enty : departments) {
				ValueEntity val2 = new ValueEntity();
				val2.setId(enty.getId());
				val2.setValue(enty.getDepartment());
				departmentOptions.add(val2);
			}
		} else {
			departmentButton.setVisibility(View.GONE);
		}

		// All three popups are recreated on every call, even for hidden buttons. Until the first
		// call they are null, which is why onClick checks them.
		areaPopup = new ValueListPopup(activity, areaItemClickListener,
				areaOptions);
		departmentPopup = new ValueListPopup(activity,
				departmentItemClickListener, departmentOptions);
		jobPopup = new ValueListPopup(activity, jobItemClickListener,
				jobOptions);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// A child reports the list index of a removed member in "data", with -1 when absent.
			// That entry is dropped from the adapter's list, and the list is passed back to the
			// adapter.
			case 50008:
				int position = data.getIntExtra("data", -1);
				List<MembersEntity> members = adapter.getMembers();
				members.remove(position);
				adapter.replaceMembers(members);
				break;
			// Forwards the PersonEntity chosen in the child screen to this screen's own caller,
			// reusing the launch intent, then closes this screen.
			case 60002:
				PersonEntity person = (PersonEntity) data
						.getSerializableExtra("data");
				Intent intent = getIntent();
				intent.putExtra("data", person);
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Must run before bindHeaderViews, because the request uses activity and clubId, which are
	 * assigned here.
	 */
	private void initViews() {
		activity = this;
		initHeader((Drawable) null);
		headerTitle.setText(R.string.member);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new MemberNewAdminItemClickListener(
				this));
		areaButton = ((Button) findViewById(R.id.radio0));
		departmentButton = ((Button) findViewById(R.id.radio1));
		jobButton = ((Button) findViewById(R.id.radio2));
		areaButton.setOnClickListener(this);
		departmentButton.setOnClickListener(this);
		jobButton.setOnClickListener(this);
		searchEditText = (EditText) findViewById(R.id.search_ed);
		searchEditText
				.addTextChangedListener(new MemberNewAdminSearchWatcher(this));
		// The bottom bar is not used on this screen.
		findViewById(R.id.bottom_layout).setVisibility(View.GONE);

		clubId = getIntent().getStringExtra("clubid");
		selectAdmin = getIntent().getBooleanExtra("isSelectAdmin", false);
		state = getIntent().getIntExtra("state", -1);
		if (getIntent().hasExtra("myPrivates")) {
			myPrivates = getIntent().getIntExtra("myPrivates", 0);
		}

	}

	/**
	 * Puts the club id, myPrivates and state into the intent and opens this screen, then plays the
	 * push-left transition on the caller.
	 */
	public static void start(Activity context, String clubId, int myPrivates,
			int state) {
		Intent intent = new Intent(context, MemberNewAdminActivity.class);
		intent.putExtra("myPrivates", myPrivates);
		intent.putExtra("clubid", clubId);
		intent.putExtra("state", state);
		if (state == STATE_SELECT) {
			context.startActivityForResult(intent, 60002);
		} else {
			context.startActivity(intent);
		}
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		// radio0, radio1 and radio2 open the area, department and job dropdowns under their
		// buttons.
		case R.id.radio0:
			if (areaPopup != null) {
				areaPopup.showAsDropDown(areaButton);
			}
			break;
		case R.id.radio1:
			if (departmentPopup != null) {
				departmentPopup.showAsDropDown(departmentButton);
			}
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

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_new_admin;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();

	}

	/**
	 * In every branch except a new request, the footer is completed at once so its indicator does
	 * not stay visible.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Load the next page only when no request is running and more pages exist
		if (!loadingMore) {
			if (hasMore) {
				checkNetworkTipsBar();
			} else {
				pullToRefreshView.onFooterRefreshComplete();
			}
		} else {
			pullToRefreshView.onFooterRefreshComplete();
		}
	}
}
