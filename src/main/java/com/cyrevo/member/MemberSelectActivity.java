/*
 * Lets the user pick one or more club members from a pinyin-sorted, letter-indexed list and hands
 * the picks back to the caller. onCreate reads the intent extras, wires the views and listeners in
 * checkNetworkTipsBar, then requests the club's member list, and the helper callback and listener
 * classes take it from there. Members become SortModel rows with an index letter. Search text
 * narrows and re-sorts those rows into the adapter. The header confirm button packs the checked
 * rows into a RESULT_OK intent.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.SelectMemberAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.MembersEntityWap;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.sortbar.PinyinComparator;
import com.cyrevo.sortbar.PinyinHelper;
import com.cyrevo.sortbar.SideBar;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 成员选择页面
 */

public class MemberSelectActivity extends MyBaseActivity implements View.OnClickListener {

	/**
	 * Assigned to this inside checkNetworkTipsBar and null before that, so every call that passes
	 * activity must come after it.
	 */
	MemberSelectActivity activity;
	MembersEntityWap membersWrapper;
	ArrayList<MembersEntity> members;
	String clubId;
	ListView listView;
	SelectMemberAdapter adapter;

	/**
	 * 用于排序
	 */
	private PinyinHelper pinyinHelper;
	private Resources resources;
	private Drawable checkedDrawable;
	private Drawable uncheckedDrawable;
	/**
	 * Full unfiltered row list that filterMembers searches; filterMembers returns without touching
	 * the adapter while it is null or empty.
	 */
	List<SortModel> sourceItems;
	PinyinComparator pinyinComparator;
	private SideBar sideBar;
	private TextView dialogText;
	private EditText searchEdit;
	ArrayList<PersonEntity> persons;

	// 底部工具栏。
	private Button selectAllButton;
	private View addButton;
	private View deleteButton;
	View bottomLayout;

	/**
	 * Starts false, so the first tap on the select-all button checks every row.
	 */
	private boolean allSelected;
	/**
	 * When true, the bottom bar and the header confirm button are hidden, so this screen cannot
	 * return a selection.
	 */
	boolean isAdmin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These extra keys must match the ones written by start().
		clubId = getIntent().getStringExtra("clubid");
		persons = (ArrayList<PersonEntity>) getIntent().getSerializableExtra("data");
		isAdmin = getIntent().getBooleanExtra("isAdmin", false);
		// Must run before hideKeyboard and bindHeaderViews because it assigns activity; isAdmin is
		// read just above so the check inside sees the passed value.
		checkNetworkTipsBar();
		CommonUtils2.hideKeyboard(activity);
		bindHeaderViews();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_admin;
	}

	/**
	 * 加载社团成员列表。
	 */
	private void bindHeaderViews() {
		// Requests page 0 with a page size of 10; MemberSelectCallback handles the response.
		HttpGetRequestClub.clubPerson(activity, clubId, 0, 10, new MemberSelectCallback(this));
	}

	private void checkNetworkTipsBar() {

		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		headerTitle.setText(R.string.member_select);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new MemberSelectSideBarListener(this));

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new MemberSelectItemClickListener(this));

		searchEdit = (EditText) findViewById(R.id.search_ed);
		searchEdit.addTextChangedListener(new MemberSelectSearchWatcher(this));

		bottomLayout = findViewById(R.id.bottom_layout);
		selectAllButton = (Button) findViewById(R.id.select_all_btn);
		addButton = findViewById(R.id.add_ibtn);
		// Add and delete are hidden, leaving only select-all in the bottom bar.
		addButton.setVisibility(View.GONE);
		deleteButton = findViewById(R.id.delete_ibtn);
		deleteButton.setVisibility(View.GONE);

		selectAllButton.setOnClickListener(this);

		if (isAdmin) {
			bottomLayout.setVisibility(View.GONE);
			headerRight.setVisibility(View.GONE);
		}

		resources = getResources();

		checkedDrawable = resources.getDrawable(R.drawable.quanxuan_on);
		uncheckedDrawable = resources.getDrawable(R.drawable.quanxuan_off);

		// setCompoundDrawables draws using each drawable's own bounds, so the bounds are fixed
		// once here to the intrinsic size; without them the select-all icon would not appear.
		checkedDrawable.setBounds(0, 0, checkedDrawable.getIntrinsicWidth(), checkedDrawable.getIntrinsicHeight());
		uncheckedDrawable.setBounds(0, 0, uncheckedDrawable.getIntrinsicWidth(), uncheckedDrawable.getIntrinsicHeight());
	}

	/**
	 * Maps each member to one SortModel, copying the member fields and the nested person; getUinfo
	 * must be non-null because its tips and name are read.
	 */
	private List<SortModel> toSortItems(ArrayList<MembersEntity> members) {
		List<SortModel> items = new ArrayList<SortModel>();
		for (MembersEntity member : members) {
			SortModel model = new SortModel();
			PersonEntity person = member.getUinfo();
			model.setPerson(person);
			model.setUid(member.getUid());
			model.setAdmin(member.getAdmin());
			model.setMemberId(member.getId());
			model.setDepartment(member.getDepartment());
			model.setJob(member.getJob());
			model.setCollage(member.getCollage());
			model.setTips(person.getTips());
			model.setName(person.getUname());
			String pinyinstring = pinyinHelper.toPinyin(person.getUname());
			// Index letter rule: if toPinyin returns "zhang", the first letter uppercased is "Z";
			// an empty result or a first character outside A-Z, such as "1", gives "#".
			String sortString = TextUtils.isEmpty(pinyinstring) ? "#" : pinyinstring.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				model.setSortLetters(sortString.toUpperCase());
			} else {
				model.setSortLetters("#");
			}
			items.add(model);
		}

		return items;

	}

	/**
	 * Same index-letter rule as toSortItems, applied to bare names that carry no person, ids or
	 * admin flag.
	 */
	private List<SortModel> toSortItemsFromNames(String[] names) {
		List<SortModel> items = new ArrayList<SortModel>();
		for (int i = 0; i < names.length; i++) {
			SortModel model = new SortModel();
			model.setName(names[i]);
			String pinyinstring = pinyinHelper.toPinyin(names[i]);
			String sortString = TextUtils.isEmpty(pinyinstring) ? "#" : pinyinstring.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				model.setSortLetters(sortString.toUpperCase());
			} else {
				model.setSortLetters("#");
			}
			items.add(model);
		}

		return items;

	}

	/**
	 * Rebuilds the adapter contents from sourceItems for the given search text, always sorted with
	 * pinyinComparator.
	 */
	private void filterMembers(String filterStr) {
		if (sourceItems == null || sourceItems.size() <= 0) {
			return;
		}
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		if (TextUtils.isEmpty(filterStr)) {
			// An empty filter reuses sourceItems itself, so the sort below reorders the source
			// list in place.
			filterDateList = sourceItems;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : sourceItems) {
				String name = sortModel.getName();
				// A row matches if its name contains the text or its pinyin starts with it; the
				// pinyin test is case-sensitive, so "zh" matches "zhang" but "Zh" does not.
				if (name.indexOf(filterStr.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		Collections.sort(filterDateList, pinyinComparator);
		adapter.setItems(filterDateList);
	}

	public static void start(Activity activity, String clubId,
			ArrayList<PersonEntity> persons, boolean isAdmin) {
		Intent intent = new Intent(activity, MemberSelectActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("data", persons);
		intent.putExtra("isAdmin", isAdmin);
		// The caller must check for request code 30003 in its onActivityResult to receive the
		// selection.
		activity.startActivityForResult(intent, 30003);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_all_btn:
			// Acts on the adapter's current items, which after a search may be only a subset of
			// sourceItems.
			allSelected = !allSelected;
			if (allSelected) {
				List<SortModel> items = adapter.getItems();
				for (SortModel sortModel : items) {
					sortModel.setChecked(true);
				}
				adapter.refreshItems(items);
				selectAllButton.setCompoundDrawables(checkedDrawable, null, null, null);
			} else {
				List<SortModel> items = adapter.getItems();
				for (SortModel sortModel : items) {
					sortModel.setChecked(false);
				}
				adapter.refreshItems(items);
				selectAllButton.setCompoundDrawables(uncheckedDrawable, null, null, null);
			}
			break;
		case R.id.header_right:
			// When the adapter has no items this branch does nothing and the screen stays open.
			List<SortModel> models = adapter.getItems();
			if (models != null && models.size() > 0) {
				ArrayList<SortModel> selectModels = new ArrayList<SortModel>();
				for (SortModel sortModel : models) {
					if (sortModel.isChecked()) {
						selectModels.add(sortModel);
					}
				}
				if (selectModels == null || selectModels.size() <= 0) {
					CommonUtils2.showToast(activity, "请选择负责人");
					return;
				}
				// Names and uids are joined with "|" and kept in the same order: rows A (uid 1)
				// and B (uid 2) give "A|B" and "1|2".
				StringBuffer adminName = new StringBuffer();
				StringBuffer adminId = new StringBuffer();
				int size = selectModels.size();
				for (int i = 0; i < size; i++) {
					adminName.append(selectModels.get(i).getName());
					adminId.append(selectModels.get(i).getUid());
					if (i != size - 1) {
						adminName.append("|");
						adminId.append("|");
					}
				}
				Intent data = new Intent();
				data.putExtra("adminName", adminName.toString());
				data.putExtra("adminId", adminId.toString());
				// The checked SortModel rows are also returned whole under "data".
				data.putExtra("data", selectModels);
				setResult(RESULT_OK, data);
				finish();
			}
			break;
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;

		default:
			break;
		}
	}

}
