/*
 * Shows a club's members in a list grouped by the first pinyin letter of each real name, with a
 * side letter bar and a search box. onCreate first builds the header, side bar, list and search
 * watcher, then reads the intent extras and requests the member page, handing the reply to
 * AdminListCallback. toSortItems turns server entities into SortModel rows that carry a sort
 * letter. filterMembers narrows and sorts the members list into the adapter. onActivityResult
 * drops the row a profile screen reports as removed, from both the adapter rows and members.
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

public class MemberAdminActivity2 extends MyBaseActivity implements View.OnClickListener {
	ListView listView;
	String clubId;
	ArrayList<MembersEntity> memberEntities;
	MembersEntityWap membersWap;
	MemberAdminActivity2 activity;
	MemberSortAdapter memberAdapter;
	boolean selectAdmin;
	/**
	 * Full set of member rows that every search filters from; an empty search hands this same list
	 * to the adapter after sorting it in place.
	 */
	List<SortModel> members;
	PinyinComparator pinyinComparator;
	/**
	 * Stays 0 unless the launcher passed the myPrivates extra; start sets it, startForSelect does
	 * not.
	 */
	int myPrivates;
	/**
	 * 汉字转换成拼音的类
	 */
	private PinyinHelper pinyinHelper;
	/**
	 * 右侧字母索引栏
	 */
	private SideBar sideBar;
		private TextView dialogText;
	private EditText searchEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before bindHeaderViews: it assigns activity, which the request there passes as
		// its context.
		checkNetworkTipsBar();
		bindHeaderViews();
	}
	private void bindHeaderViews() {
		clubId = getIntent().getStringExtra("clubid");
		selectAdmin = getIntent().getBooleanExtra("isSelectAdmin", false);
		if (getIntent().hasExtra("myPrivates")) {
			myPrivates = getIntent().getIntExtra("myPrivates", 0);
		} 
		// Asks for clubId's members with the arguments 0 and 10; AdminListCallback, holding this
		// activity, receives the reply.
		HttpGetRequestClub.clubPerson(activity, clubId, 0, 10, new AdminListCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 50008 is the request code MemberInfoActivity uses for startWithState in delete state
			// and for startWithPosition.
			case 50008:
				int position = data.getIntExtra("data", -1);
				List<SortModel> dataList = memberAdapter.getItems();
				// The row is removed by index from the adapter's list and by identity from
				// members, so both agree; with a search active the index refers to the shown,
				// filtered rows.
				SortModel removed = dataList.remove(position);
				members.remove(removed);
				memberAdapter.replaceItems(dataList);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_member_admin;
	}

	private void checkNetworkTipsBar() {
		activity = this;
		Drawable rightIcon = getResources().getDrawable(R.drawable.top_tj);
		initHeader(null);
		headerTitle.setText(R.string.member);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		// The helper and comparator must exist before any data arrives, since toSortItems and
		// filterMembers use them.
		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		
		//设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new LetterSideBarListener(this));
		
		//listview监听
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new LetterListItemClickListener(this));
		
		searchEdit = (EditText) findViewById(R.id.search_ed);
		
		//搜索
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		
		findViewById(R.id.bottom_layout).setVisibility(View.GONE);
	}
	/**
	 * 将对象转换为拼音对象
	 */
	private List<SortModel> toSortItems(ArrayList<MembersEntity> userList) {
		List<SortModel> temp = new ArrayList<SortModel>();
		for (MembersEntity member : userList) {
			//团员信息--person
			PersonEntity user = member.getUinfo();
			SortModel sortModel = new SortModel();
			sortModel.setUser(user);
			sortModel.setUid(member.getUid());
			sortModel.setAdmin(member.getAdmin());
			sortModel.setId(member.getId());
			sortModel.setDepartment(member.getDepartment());
			sortModel.setJob(member.getJob());
			sortModel.setCollage(member.getCollage());
			sortModel.setName(user.getUname());
			
			// The sort letter comes from the real name (truename), while the shown and searched
			// name is uname.
			String pinyin = pinyinHelper.toPinyin(user.getTruename());
			
			// Example: pinyin "zhang" gives "Z"; an empty pinyin, or one starting with a digit
			// such as "3", fails the letter check below and lands under "#".
			String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if(sortString.matches("[A-Z]")){
				sortModel.setSortLetters(sortString.toUpperCase());
			}else{
				sortModel.setSortLetters("#");
			}
			temp.add(sortModel);
		}
		return temp;
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterMembers(String filterStr){
		List<SortModel> filterDateList = new ArrayList<SortModel>();
		// An empty query shows every member; otherwise a row matches when its name contains the
		// query or the name's pinyin starts with it, so "li" matches a name whose pinyin begins
		// with "li".
		if(TextUtils.isEmpty(filterStr)){
			filterDateList = members;
		}else {
			filterDateList.clear();
			for(SortModel sortModel : members){
				String name = sortModel.getName();
				if(name.indexOf(filterStr.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(filterStr.toString())){
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// Rows reach the adapter already ordered by pinyinComparator.
		memberAdapter.setItems(filterDateList);
	}

	/**
	 * Opens the list for a club without expecting a result, passing myPrivates along.
	 */
	public static void start(Activity activity, String id, int myPrivates) {
		Intent intent = new Intent(activity, MemberAdminActivity2.class);
		intent.putExtra("myPrivates", myPrivates);
		intent.putExtra("clubid", id);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		// Only the back button reacts; header_right clicks fall through to default.
		int id = v.getId();
		switch (id) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the list in selection mode under request code 30003 so the caller gets a result;
	 * myPrivates stays 0.
	 */
	public static void startForSelect(Activity activity, String clubId,
			boolean isAdmin) {
		Intent intent = new Intent(activity, MemberAdminActivity2.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("isSelectAdmin", isAdmin);
		activity.startActivityForResult(intent, 30003);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

}
