/*
 * Lists a club's members sorted and indexed by the pinyin initial of their real name, with a
 * letter side bar, a search box and item clicks handled by helper listener classes. onCreate first
 * wires the header and these views, then reads the club id and flags from the intent and requests
 * the members, whose reply goes to MemberAdminCallback. fillData turns member records into sort
 * rows and filterData narrows and re-sorts them for the adapter. Other screens open it with start,
 * or with startSelectAdmin to get a result back.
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
import com.cyrevo.adapter.MemberSortAdapter;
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

public class MemberAdminActivity extends MyBaseActivity implements View.OnClickListener{
	MemberAdminActivity activity;
    ListView listView;
    String clubId;
	private EditText searchEdit;
	ArrayList<MembersEntity> membersEntities;
  	MembersEntityWap membersWap;
	List<SortModel> sourceDataList;
    MemberSortAdapter memberAdapter;
    private PinyinHelper characterParser;
    PinyinComparator pinyinComparator;

    //索引右侧
    private SideBar sideBar;
    private TextView dialogText;

	int myPrivates;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before bindHeaderViews: it assigns the activity field that the member request
		// passes on.
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		clubId = getIntent().getStringExtra("clubid");
		// Only startSelectAdmin puts this extra, so a screen opened through start keeps false.
		isSelectAdmin = getIntent().getBooleanExtra("isSelectAdmin",false);
		// startSelectAdmin sends no myPrivates extra, so in that case the field keeps its default
		// 0.
		if (getIntent().hasExtra("myPrivates")){
			myPrivates = getIntent().getIntExtra("myPrivates",0);
		}

		HttpGetRequestClub.clubPerson(activity,clubId,0,10,new MemberAdminCallback(this));
	}

	boolean isSelectAdmin;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK){
			switch (requestCode){
				// Result 50008 carries the list position to drop in its "data" extra; the
				// adapter's item list is edited and handed back so the row disappears.
				case 50008:
					int position = data.getIntExtra("data",-1);
					List<SortModel> items = memberAdapter.getItems();
					items.remove(position);
					memberAdapter.replaceItems(items);
					break;
			}
		}
	}

	private void checkNetworkTipsBar() {
		activity = this;
		Drawable image = getResources().getDrawable(R.drawable.top_tj);
		initHeader(null);
		headerTitle.setText(R.string.member);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		characterParser = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();

		sideBar= (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new AdminLetterSideBarListener(this));


		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdminListItemClickListener(this));


		searchEdit = (EditText) findViewById(R.id.search_ed);
		searchEdit.addTextChangedListener(new AdminSearchTextWatcher(this));

		findViewById(R.id.bottom_layout).setVisibility(View.GONE);
	}

	/**
	 * Builds one SortModel per member, copying ids, role, department, job and college fields plus
	 * the person record and its username.
	 */
	private List<SortModel> fillData(ArrayList<MembersEntity> membersEntities){
		List<SortModel> sortModels=new ArrayList<SortModel>();
		for(MembersEntity mLists:membersEntities){
			SortModel sortModel=new SortModel();
			PersonEntity personEntity=mLists.getUinfo();
			sortModel.setPersonEntity(personEntity);
			sortModel.setUid(mLists.getUid());
			sortModel.setAdmin(mLists.getAdmin());
			sortModel.setId(mLists.getId());
			sortModel.setDepartment(mLists.getDepartment());
			sortModel.setJob(mLists.getJob());
			sortModel.setCollege(mLists.getCollage());
			sortModel.setUsername(personEntity.getUname());
				String pinyin = characterParser.toPinyin(personEntity.getTruename());
				// Example: pinyin "zhang" gives "Z"; an empty pinyin gives "", which fails the
				// [A-Z] test below and is filed under "#".
				String sortString = TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();

				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetter(sortString.toUpperCase());
				} else {
					sortModel.setSortLetter("#");
				}
			sortModels.add(sortModel);
		}
		return sortModels;
	}

	/**
	 * An empty filter reuses sourceDataList itself, so the sort below reorders that shared list in
	 * place. Otherwise a row matches when its name contains the text or the name's pinyin starts
	 * with it, e.g. "zh" matches any name whose pinyin begins with "zh". Either way the list is
	 * sorted with pinyinComparator before reaching the adapter.
	 */
	private void filterData(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = sourceDataList;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : sourceDataList) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		Collections.sort(filterDateList, pinyinComparator);
		memberAdapter.setItems(filterDateList);
	}

	/**
	 * Opens the screen without expecting a result, passing the club id and the caller's myPrivates
	 * value.
	 */
	public static void start(Activity activity, String clubid, int myPrivates){
		Intent intent = new Intent(activity, MemberAdminActivity.class);
		intent.putExtra("myPrivates",myPrivates);
		intent.putExtra("clubid",clubid);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity,TransitionType.PUSH_LEFT);
	}

	@Override
	public void onClick(View view) {
		// Only the header's left control is handled; headerRight also routes here but falls
		// through with no action.
		switch (view.getId()){
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(activity);
				break;
		}
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_admin;
	}
	/**
	 * Opens the screen for a result under request code 30003, with isSelectAdmin set as given and
	 * no myPrivates extra.
	 */
	public static void startSelectAdmin(Activity activity, String clubid,boolean isSelect){
		Intent intent = new Intent(activity, MemberAdminActivity.class);
		intent.putExtra("clubid",clubid);
		intent.putExtra("isSelectAdmin",isSelect);
		activity.startActivityForResult(intent, 30003);
		CommonUtils2.playTransition(activity,TransitionType.PUSH_LEFT);
	}
}
