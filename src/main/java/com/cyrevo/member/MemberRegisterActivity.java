/*
 * Shows the people returned by an event join-list request for one act id, grouped under pinyin
 * letters with a side index bar and a search box. onCreate sets up the views and then requests the
 * list, and MemberRegisterCallback receives this activity. toSortItems turns each PersonEntity
 * into a SortModel with a sort letter. filter narrows sortItems by the search text, sorts them
 * with PinyinComparator and gives them to the adapter.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.SortMemberAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.URLS;
import com.cyrevo.sortbar.PinyinComparator;
import com.cyrevo.sortbar.PinyinHelper;
import com.cyrevo.sortbar.SideBar;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberRegisterActivity extends MyBaseActivity implements
		View.OnClickListener {
	MemberRegisterActivity activity;
	ListView listView;
	ArrayList<PersonEntity> persons;
	SortMemberAdapter adapter;
	List<SortModel> sortItems;
	private SideBar sideBar;
	private TextView dialogText;
	private EditText searchEditText;
	private PinyinHelper pinyinHelper;
	PinyinComparator pinyinComparator;
	String actId;
	private int page = URLS.BASE_PAGE;
	String query;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup must run first because the request passes activity, which is assigned there.
		checkNetworkTipsBar();

		bindHeaderViews();
	}

	private void bindHeaderViews() {
		// The act id is read from the intent on each call.
		actId = getIntent().getStringExtra("act_id");
		// page stays at URLS.BASE_PAGE in this class, so only the base page is requested.
		HttpGetRequestClub.eventJoinlist(activity, actId, 0, page,
				new MemberRegisterCallback(this));
	}

	private void checkNetworkTipsBar() {
		activity = this;
		getResources().getDrawable(R.drawable.top_tj);
		initHeader((Drawable) null);
		headerTitle.setText(R.string.member_baoming);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new MemberRegisterSideBarListener(
				this));
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new MemberRegisterItemClickListener(
				this));
		searchEditText = (EditText) findViewById(R.id.search_ed);
		searchEditText
				.addTextChangedListener(new MemberRegisterSearchWatcher(this));
		findViewById(R.id.bottom_layout).setVisibility(View.GONE);
		CommonUtils2.hideKeyboard(activity);
	}

	/**
	 * persons must be non-null. Each SortModel keeps the original entity plus copied fields for
	 * display and sorting.
	 */
	List<SortModel> toSortItems(ArrayList<PersonEntity> persons) {
		List<SortModel> items = new ArrayList<SortModel>();
		for (PersonEntity enty : persons) {
			SortModel model = new SortModel();
			model.setPerson(enty);
			model.setAddtime(enty.getAddtime());
			model.setUid(enty.getUid());
			model.setActid(enty.getActid());
			model.setName(enty.getUname());
			model.setStatus(enty.getStatics());
			// Sort letter is the first pinyin letter of the name, "#" otherwise
			String pinyin = pinyinHelper.toPinyin(enty.getUname());
			// Example: a name whose pinyin is "zhangsan" gets "Z". An empty pinyin, or one
			// starting with a digit or other non-letter, falls to "#" here or in the regex check
			// below.
			String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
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
	 * Does nothing when sortItems is null or empty. An empty query shows every item. Otherwise an
	 * item matches when the text appears anywhere in its name or its pinyin starts with the text;
	 * for example, "zh" matches a name with pinyin "zhangsan".
	 */
	void filter(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		if (sortItems == null || sortItems.size() <= 0) {
			return;
		}
		if (TextUtils.isEmpty(filterStr)) {
			// With an empty query this is sortItems itself, so the sort below reorders sortItems
			// in place.
			filterDateList = sortItems;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : sortItems) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| pinyinHelper.toPinyin(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// Results are always re-sorted by pinyin before being handed to the adapter.
		Collections.sort(filterDateList, pinyinComparator);
		adapter.setItems(filterDateList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		default:
			break;
		}
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_admin;
	}

	/**
	 * Opens the screen with the act id under "act_id", which bindHeaderViews reads.
	 */
	public static void start(Activity context, String actId) {
		Intent intent = new Intent(context, MemberRegisterActivity.class);
		intent.putExtra("act_id", actId);
		context.startActivity(intent);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}
}
