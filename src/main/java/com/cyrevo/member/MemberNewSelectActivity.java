/*
 * Lets the user pick club members from a paged, searchable list with pull-to-refresh and area,
 * department and job dropdown filters. The caller starts it for a result with request code 30003.
 * Loading follows the same pattern as the admin list: fresh loads reset to URLS.BASE_PAGE, and
 * pull-ups request the next page under the loadingMore and hasMore guards. The select-all button
 * flips the selected flag on every loaded member. Confirming in the right header button returns
 * the picked members with their joined names and ids and the current filter values.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.MembersSelectAdapter;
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

public class MemberNewSelectActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	Button areaButton;
	Button departmentButton;
	Button jobButton;

	ValueListPopup areaPopup;
	ValueListPopup departmentPopup;
	ValueListPopup jobPopup;

	private int page = URLS.BASE_PAGE;
	String jobId;
	String areaId;
	String departmentId;
	String key;
	String clubId;

	ListView listView;
	MemberNewSelectActivity activity;

	ArrayList<MembersEntity> members;
	MembersSelectAdapter adapter;
	MembersEntityWap membersWap;
	private EditText searchEditText;
	boolean selectAdmin;
	PullToRefreshView pullToRefreshView;
	View bottomLayout;
	/**
	 * Taken from the "data" extra that start() puts on the intent.
	 */
	ArrayList<MembersEntity> selectedMembers;
	private Button selectAllButton;
	/**
	 * Flipped on every select-all tap and returned to the caller as "isSelectAll".
	 */
	private boolean allSelected;
	private Resources resources;
	/**
	 * Both icons get their bounds in initViews because setCompoundDrawables draws only drawables
	 * that already have bounds.
	 */
	private Drawable checkedIcon;
	private Drawable uncheckedIcon;
	ArrayList<ValueEntity> jobOptions = new ArrayList<ValueEntity>();
	ArrayList<ValueEntity> departmentOptions = new ArrayList<ValueEntity>();
	ArrayList<ValueEntity> areaOptions = new ArrayList<ValueEntity>();

	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindHeaderViews();
	}

	/**
	 * Fresh load of 10 rows per page with the current filters. It resets page so later next-page
	 * requests count from the base page.
	 */
	private void bindHeaderViews() {
		page = URLS.BASE_PAGE;
		HttpGetRequestClub.clubPerson(activity, clubId, departmentId, jobId,
				areaId, key, page, 10, new MemberNewSelectCallback(this));
	}

	/**
	 * Next-page load. loadingMore is raised before page moves on by one, and the results go to the
	 * separate more-callback.
	 */
	private void checkNetworkTipsBar() {
		loadingMore = true;
		page++;
		HttpGetRequestClub.clubPerson(activity, clubId, departmentId, jobId,
				areaId, key, page, 10, new MemberNewSelectMoreCallback(this));
	}

	AdapterView.OnItemClickListener areaItemClickListener = new MemberNewSelectFirstFilterListener(
			this);
	AdapterView.OnItemClickListener departmentItemClickListener = new MemberNewSelectSecondFilterListener(
			this);
	AdapterView.OnItemClickListener jobItemClickListener = new MemberNewSelectThirdFilterListener(
			this);

	/**
	 * Builds each dimension's list the same way as the admin screen: the shared "All" entry with
	 * id "0" first, then one entry per item. A button is hidden when its list is null or empty.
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

		// Example: three areas give four options, "All" followed by the three areas.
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

		// The popups are replaced on every call. They are null before the first call, which is why
		// onClick checks them.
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

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// A child returns the index of a member to drop in "data", with -1 when absent. The
			// adapter's list is shortened and passed back to the adapter.
			case 50008:
				int position = data.getIntExtra("data", -1);
				List<MembersEntity> members = adapter.getMembers();
				members.remove(position);
				adapter.replaceMembers(members);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Assigns activity and clubId before onCreate sends the first request, which uses both.
	 */
	private void initViews() {
		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		headerTitle.setText(R.string.member_select);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		listView = (ListView) findViewById(R.id.list);

		areaButton = ((Button) findViewById(R.id.radio0));
		departmentButton = ((Button) findViewById(R.id.radio1));
		jobButton = ((Button) findViewById(R.id.radio2));

		areaButton.setOnClickListener(this);
		departmentButton.setOnClickListener(this);
		jobButton.setOnClickListener(this);

		searchEditText = (EditText) findViewById(R.id.search_ed);
		searchEditText
				.addTextChangedListener(new MemberNewSelectSearchWatcher(this));
		bottomLayout = findViewById(R.id.bottom_layout);

		// Only the select-all button stays visible in the bottom bar.
		findViewById(R.id.add_ibtn).setVisibility(View.GONE);
		findViewById(R.id.delete_ibtn).setVisibility(View.GONE);
		selectAllButton = (Button) findViewById(R.id.select_all_btn);

		selectAllButton.setOnClickListener(this);
		clubId = getIntent().getStringExtra("clubid");
		selectAdmin = getIntent().getBooleanExtra("isSelectAdmin", false);
		// Unchecked cast of the serializable list the caller passed.
		selectedMembers = (ArrayList<MembersEntity>) getIntent()
				.getSerializableExtra("data");

		resources = getResources();
		checkedIcon = resources.getDrawable(R.drawable.quanxuan_on);
		uncheckedIcon = resources.getDrawable(R.drawable.quanxuan_off);

		// Bounds equal to the intrinsic size let both icons draw at their natural dimensions.
		checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(),
				checkedIcon.getIntrinsicHeight());
		uncheckedIcon.setBounds(0, 0, uncheckedIcon.getIntrinsicWidth(),
				uncheckedIcon.getIntrinsicHeight());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.header_right:
			confirmSelection();
			break;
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
		// The flag flips before the list is checked, so with no members loaded only the flag
		// changes.
		case R.id.select_all_btn:
			allSelected = !allSelected;
			List<MembersEntity> members = adapter.getMembers();
			if (members != null && members.size() > 0) {
				if (allSelected) {
					for (MembersEntity enty : members) {
						enty.setSelected(true);
					}
					// The same list, now with its flags changed, is passed back so the rows
					// redraw. The icon then follows the new state.
					adapter.replaceMembers(members);
					selectAllButton
							.setCompoundDrawables(checkedIcon, null, null, null);
				} else {
					for (MembersEntity enty : members) {
						enty.setSelected(false);
					}
					adapter.replaceMembers(members);
					selectAllButton.setCompoundDrawables(uncheckedIcon, null,
							null, null);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns without any message when no members are loaded, and shows a toast when members are
	 * loaded but none is selected.
	 */
	private void confirmSelection() {
		List<MembersEntity> members = adapter.getMembers();
		if (members == null || members.size() <= 0) {
			return;
		}

		ArrayList<MembersEntity> picks = new ArrayList<MembersEntity>();
		for (MembersEntity enty : members) {
			if (enty.isSelected()) {
				picks.add(enty);
			}
		}

		// picks is never null here, so only the size test matters.
		if (picks == null || picks.size() <= 0) {
			CommonUtils2.showToast(activity, "请选择负责人");
			return;
		}

		// Names and ids of the picked members, joined with "|"
		StringBuffer names = new StringBuffer();
		StringBuffer ids = new StringBuffer();
		int size = picks.size();
		// Example: picked members A (uid 5) and B (uid 9) give names "A|B" and ids "5|9". No
		// separator follows the last entry.
		for (int i = 0; i < size; i++) {
			names.append(picks.get(i).getUinfo().getTruename());
			ids.append(picks.get(i).getUinfo().getUid());
			if (i != size - 1) {
				names.append("|");
				ids.append("|");
			}
		}

		// Besides the joined strings, the result carries the picked entities and the active job,
		// department, area and key values. The caller can therefore see which filtered view the
		// selection came from.
		Intent intent = new Intent();
		intent.putExtra("adminName", names.toString());
		intent.putExtra("adminId", ids.toString());
		intent.putExtra("data", picks);
		intent.putExtra("jobId", jobId);
		intent.putExtra("departmentsId", departmentId);
		intent.putExtra("key", key);
		intent.putExtra("areasId", areaId);
		intent.putExtra("isSelectAll", allSelected);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_new_select;
	}

	/**
	 * The caller receives the result in its onActivityResult under request code 30003.
	 */
	public static void start(Activity context, String clubId,
			ArrayList<MembersEntity> selectedMembers, boolean selectAdmin) {
		Intent intent = new Intent(context, MemberNewSelectActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("isSelectAdmin", selectAdmin);
		intent.putExtra("data", selectedMembers);
		context.startActivityForResult(intent, 30003);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();

	}

	/**
	 * Raised in checkNetworkTipsBar, and while it is true onFooterRefresh starts no other request.
	 */
	boolean loadingMore;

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
