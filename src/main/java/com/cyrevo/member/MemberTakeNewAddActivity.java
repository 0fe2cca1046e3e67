/*
 * Lets a reviewer pick one or more colleges for a person asking to join a club, then sends the
 * verification with the chosen college ids. onCreate reads the club id and person, fills the list
 * header with the person's avatar, name and tips, then requests the colleges for the school in the
 * cached login info. Once colleges is set, checkNetworkTipsBar pre-checks the colleges the person
 * already has and binds the list to the adapter. submit gathers the checked rows into a
 * comma-separated id string. Pull-to-refresh gestures are closed immediately without reloading.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.CollegeAreaAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

import java.util.ArrayList;

/**
 * 审核件人同意，选择学院页面。
 */
public class MemberTakeNewAddActivity extends MyBaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	MemberTakeNewAddActivity activity;

	private ListView listView;
	private CollegeAreaAdapter collegeAdapter;
	private PullToRefreshView refreshView;
	ArrayList<CollegeInfoEntity> colleges;
	/**
	 * 选择的学院IDS
	 */
	private StringBuffer selectedIds;

	private String clubId;
	private PersonEntity person;
	private View headerView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView collegeView;
	private String uid;
	Dialog loadingDialog;

	// 选择的学院。
	private ArrayList<CollegeInfoEntity> selectedColleges = new ArrayList<CollegeInfoEntity>();
	private AreaEntity area = new AreaEntity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoading();
		clubId = getIntent().getStringExtra("clubid");
		person = (PersonEntity) getIntent().getSerializableExtra("data");
		// initViews assigns activity and uses person, so it must run after the extras are read and
		// before the load below.
		initViews();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		// 获取本地缓存的登录信息。
		LoginInfoEntity user = AppPreferences.getLoginInfo(activity);

		// Without cached login info no request is made and the list stays empty.
		if (user != null) {
			HttpGetRequestUser.getCollege(activity, user.getSchool_id(), new CollegeListCallback(this));
		}
	}

	/**
	 * Requires colleges to be set before it is called. It marks each college whose id equals one
	 * of the person's college ids, then binds the list.
	 */
	final void checkNetworkTipsBar() {

		// 获取当前人员的所有学院ID 如果有默认的。
		if (person != null && person.getCologe() != null) {
			// Replaces the default empty list with the person's own list, so the person's existing
			// colleges become the pre-selection.
			selectedColleges = person.getCologe();
		}

		// 标记已选的学院。
		if (selectedColleges != null && selectedColleges.size() > 0) {
			for (CollegeInfoEntity college : colleges) {
				for (CollegeInfoEntity college2 : selectedColleges) {
					// The comparison calls equals on the person's college id, so those ids must be
					// non-null.
					if (college2.getId().equals(college.getId())) {
						college.setSelected(true);
					}
				}
			}
		}

		// The first call creates and attaches the adapter; later calls only hand it the new list.
		if (collegeAdapter == null) {
			collegeAdapter = new CollegeAreaAdapter(activity, colleges);
			listView.setAdapter(collegeAdapter);
		} else {
			collegeAdapter.setColleges(colleges);
		}
	}

	private void initViews() {

		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		headerRight.setVisibility(View.GONE);

		headerTitle.setText(R.string.club_take_new_member);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		findViewById(R.id.bq_layout).setVisibility(View.GONE);

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new CollegeItemClickListener(this));

		headerView = getLayoutInflater().inflate(R.layout.header_member_take_new_items, null);

		avatarView = (ImageView) headerView.findViewById(R.id.user_icon_im);
		nameView = (TextView) headerView.findViewById(R.id.user_name_tv);
		collegeView = (TextView) headerView.findViewById(R.id.collage_tv);

		// The header is added before any adapter is attached, so ListView positions count it as
		// row 0 and list rows start at position 1.
		listView.addHeaderView(headerView);

		if (person != null) {
			// uid is set only when a person was passed in; submit sends it with the verification.
			uid = person.getUid();
			CommonUtils2.getImageLoader().displayImage(person.getAvatar(), avatarView, CommonUtils2.getLoadingImageOptions());
			nameView.setText(person.getTruename());
			CommonUtils2.setGenderIcon(context, nameView, person.getGender());
			collegeView.setText(person.getTips());
		}

		loadingDialog = CommonUtils2.createUploadingDialog(activity);
	}

	public static void start(Activity activity, String clubId, PersonEntity person, int type) {
		Intent intent = new Intent(activity, MemberTakeNewAddActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("data", person);
		// The caller-supplied type becomes the request code for this screen's result.
		activity.startActivityForResult(intent, type);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_club_area_set;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.header_right:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * Collects checked colleges from the adapter; assumes checkNetworkTipsBar has already created
	 * the adapter.
	 */
	private void submit() {
		ArrayList<CollegeInfoEntity> items = collegeAdapter.getColleges();
		ArrayList<CollegeInfoEntity> temp = new ArrayList<CollegeInfoEntity>();
		selectedIds = new StringBuffer();
		if (items != null && items.size() > 0) {
			for (CollegeInfoEntity areaEntity : items) {
				if (areaEntity.isSelected()) {
					temp.add(areaEntity);
					selectedIds.append(areaEntity.getId()).append(",");
				}
			}
		}
		// An empty id buffer means nothing was checked, so the user is asked to pick a college and
		// no request is sent.
		if (StringUtils.isBlank(selectedIds.toString())) {
			CommonUtils2.showToast(activity, "请选择学院");
			return;
		} else {
			area.setCologe(temp);
			// Drops the trailing comma: checked ids 3 and 7 build "3,7," and are sent as "3,7".
			String remid = selectedIds.toString().substring(0, selectedIds.length() - 1);
			loadingDialog.show();
			HttpGetRequestClub.clubJoinverify(activity, clubId, uid, remid, new PersonSelectCallback(activity));
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Nothing is reloaded; the header spinner is simply closed.
		refreshView.onHeaderRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshView.onFooterRefreshComplete();

	}

}
