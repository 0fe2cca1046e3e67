/*
 * Shows the current organization page: either a header with the club's avatar, name and action
 * grid above a paged talk list, or a no-club layout with a join button. State lives mostly in
 * static fields, so request callbacks and other screens can update the page through static
 * methods. loadClub resolves the club id from the stored login info, then either asks the server
 * for the current club or loads page 1 of the club detail. The pull header reloads the page and
 * the pull footer fetches later pages. onActivityCreated must bind the static views before
 * loadClub runs.
 */
package com.cyrevo.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.club.ClubAlbumActivity;
import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.club.ClubListActivity;
import com.cyrevo.club.ClubSetActivity;
import com.cyrevo.club.ClubSwitchActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.member.MemberApplyListActivity;
import com.cyrevo.member.MemberNewAdminActivity;
import com.cyrevo.ui.EventsListActivity;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.ui.NotifyListActivity;
import com.cyrevo.ui.PublishActivity;
import com.cyrevo.ui.TaskListActivity;
import com.cyrevo.ui.TaskMyListActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

import java.util.ArrayList;

/**
 * 组织页面
 */
public class OriganizaFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	static com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private Button addClubBtn; // 加入组织
	static View noClubView; // 没有组织布局
	static View hasClubView; // 有组织布局
	static ListView listView; // 动态列表
	static TalkListAdapter clubAdapter; // 动态适配器
	/**
	 * Page number for the next request; loadClub resets it to 1 and loadNextPage increments it
	 * before sending.
	 */
	private static int pageIndex = OriganizaFragment.FIRST_PAGE;
	static boolean canLoadMore; // 是否可以加载更多数据
	/**
	 * Set to true when a request starts; while it is true, onFooterRefresh ends the footer without
	 * sending another page request.
	 */
	static boolean loading; // 是否正在加载数据
	static PullToRefreshView pullRefreshView;
	static ImageView postImage; // 发布按钮view

	/**
	 * Passed unchanged to the admin management screen when the admin entry is clicked.
	 */
	static int currentRole; // 当前组织角色
	private static final int FIRST_PAGE = 1;
	private static final int PAGE_SIZE = 20;
	private TextView downTextView;
	private final int initialPage = FIRST_PAGE; // 初始页码
	static FragmentActivity activity;
	/**
	 * Kept across loads; when the user is not logged in, loadClub keeps the previous value.
	 */
	static String clubId; // 当前组织ID
	private View headerView; // 头部布局
	static ImageView orgImage; // 组织头像
	static TextView orgName; // 组织名称
	static TextView orgNum; // 组织账号
	static View zhizuLayout;
	/**
	 * The header icon click opens the detail screen only when this is non-null.
	 */
	public static ClubDetailEntity currentClub; // 组织详情实体类
	static View actionView;
	static View layout2;
	static View layoutUpDown;
	static ImageView upArrow; // 向上或向下箭头图标

	static boolean dataLoaded;
	private TextView headerLeftText;
	static TextView rightText;
	private TextView zuzhi1Tv;
	private TextView zuzhi2Tv;
	private TextView zuzhi3Tv;
	private TextView zuzhi4Tv;
	private TextView zuzhi5Tv;
	private TextView zuzhi6Tv;
	private View zuzhi7Tv;
	private TextView zuzhi8Tv;
	private TextView zuzhi9Tv;
	private TextView zuzhi10Tv;
	private Drawable switchIcon;
	private Drawable settingsIcon;
	static TextView downTv;
	static ViewGroup.LayoutParams actionViewParams;
	/**
	 * Pixel heights of the action view, computed from 220 dp and 120 dp by dpToPx; at density 1.5
	 * they are 330 and 180.
	 */
	static int expandedHeight;
	static int collapsedHeight;
	/**
	 * The height the current animation aims for, set by collapseHeader and expandHeader.
	 */
	static int currentTargetHeight;
	static TextView titleText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_oraginiza, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// After a conflict restore nothing is bound and no load starts, so the static fields keep
		// their previous values.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			return;
		}

		View root = getView();

		activity = getActivity();
		imageLoader = CommonUtils2.getImageLoader();

		titleText = (TextView) root.findViewById(R.id.header_title);
		headerLeftText = (TextView) root.findViewById(R.id.header_left);
		rightText = (TextView) root.findViewById(R.id.header_right);

		// downTv and downTextView are found by the same id and refer to one view: one field sets
		// its visibility, the other its listener.
		downTv = (TextView) root.findViewById(R.id.down_tv);
		downTextView = (TextView) root.findViewById(R.id.down_tv);

		titleText.setText(R.string.my_st);
		headerLeftText.setVisibility(View.GONE);

		switchIcon = getResources().getDrawable(R.drawable.top_qh); // 导航栏切换图标
		// setCompoundDrawables draws with each drawable's current bounds, so the bounds are set to
		// the intrinsic size first; otherwise the icon would have no size.
		switchIcon.setBounds(0, 0, switchIcon.getIntrinsicWidth(), switchIcon.getIntrinsicHeight());
		settingsIcon = getResources().getDrawable(R.drawable.top_sz); // 导航栏设置图标
		settingsIcon.setBounds(0, 0, settingsIcon.getIntrinsicWidth(), settingsIcon.getIntrinsicHeight());

		rightText.setCompoundDrawables(null, null, settingsIcon, null);

		titleText.setOnClickListener(this);
		rightText.setOnClickListener(this); // 导航栏设置图标点击事件
		downTextView.setOnClickListener(this);

		// The settings button and the switch arrow start hidden and the title ignores clicks, so
		// switching and club settings stay unavailable until other code shows them.
		rightText.setVisibility(View.GONE);
		downTv.setVisibility(View.GONE);
		titleText.setClickable(false);

		// ///////////////////// 头部布局///////////////////
		headerView = View.inflate(getActivity(), R.layout.oraginiza_header_view, null);

		headerIconLayout = headerView.findViewById(R.id.header_icon_layout);
		headerIconLayout.setOnClickListener(this);
		zhizuLayout = headerView.findViewById(R.id.zhizu_layout);
		zhizuLayout.setVisibility(View.GONE);
		orgImage = (ImageView) headerView.findViewById(R.id.org_im);
		orgName = (TextView) headerView.findViewById(R.id.name_tv);
		orgNum = (TextView) headerView.findViewById(R.id.num_tv);
		layout2 = headerView.findViewById(R.id.layout2);
		layoutUpDown = headerView.findViewById(R.id.layout_up_down);

		zuzhi1Tv = (TextView) headerView.findViewById(R.id.zuzhi_1_tv);
		zuzhi1Tv.setOnClickListener(this);
		zuzhi2Tv = (TextView) headerView.findViewById(R.id.zuzhi_2_tv);
		zuzhi2Tv.setOnClickListener(this);
		zuzhi3Tv = (TextView) headerView.findViewById(R.id.zuzhi_3_tv);
		zuzhi3Tv.setOnClickListener(this);
		zuzhi4Tv = (TextView) headerView.findViewById(R.id.zuzhi_4_tv);
		zuzhi4Tv.setOnClickListener(this);
		zuzhi5Tv = (TextView) headerView.findViewById(R.id.zuzhi_5_tv);
		zuzhi5Tv.setOnClickListener(this);
		zuzhi6Tv = (TextView) headerView.findViewById(R.id.zuzhi_6_tv);
		zuzhi6Tv.setOnClickListener(this);
		zuzhi7Tv = (TextView) headerView.findViewById(R.id.zuzhi_7_tv);
		zuzhi7Tv.setOnClickListener(this);
		zuzhi8Tv = (TextView) headerView.findViewById(R.id.zuzhi_8_tv);
		zuzhi8Tv.setOnClickListener(this);
		zuzhi9Tv = (TextView) headerView.findViewById(R.id.zuzhi_9_tv);
		zuzhi9Tv.setOnClickListener(this);
		zuzhi10Tv = (TextView) headerView.findViewById(R.id.zuzhi_10_tv);
		zuzhi10Tv.setOnClickListener(this);

		upArrow = (ImageView) headerView.findViewById(R.id.up_cb);
		actionView = headerView.findViewById(R.id.action_view);
		actionViewParams = actionView.getLayoutParams();
		collapsedHeight = dpToPx(getActivity(), 120);
		expandedHeight = dpToPx(getActivity(), 220);

		// 有组织与无组织布局
		hasClubView = root.findViewById(R.id.fragment_has_club);
		noClubView = root.findViewById(R.id.fragment_has_no_club);
		addClubBtn = (Button) root.findViewById(R.id.add_club); // 添加组织按钮
		addClubBtn.setOnClickListener(this);

		// ////////////////////发布按钮/////////////////////
		postImage = (ImageView) root.findViewById(R.id.post_iv);
		postImage.setVisibility(View.INVISIBLE);
		postImage.setOnClickListener(this);

		// //////////动态列表布局/////////////
		pullRefreshView = (PullToRefreshView) root.findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
		listView = (ListView) root.findViewById(R.id.list);
		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(headerView);

		upArrow.setOnClickListener(new ToggleClickListener(OriganizaFragment.this)); // 箭头点击事件
		// Starts with no talks; addTalk and removeTalk later work on this same adapter instance.
		clubAdapter = new TalkListAdapter(activity, null, "club", "");
		listView.setAdapter(clubAdapter);

		// Runs last because the load and its callbacks use the static views bound above.
		loadClub(); // 加载组织数据
	}

	/**
	 * 加载当前组织
	 */
	public static void loadClub() {
		// A reload always starts again from page 1, which is how onHeaderRefresh restarts paging.
		pageIndex = FIRST_PAGE;
		if (AppPreferences.getFlag(activity)) {
			LoginInfoEntity loginInfoEntity = AppPreferences.getLoginInfo(activity);
			clubId = loginInfoEntity.getClubid();
		}

		loading = true;
		// A blank id means no club is known yet, so the server is asked for the user's current
		// club; otherwise page 1 of the known club is requested directly.
		if (StringUtils.isBlank(clubId)) {
			HttpGetRequestUser.getCurrentclub(activity, clubId, new ClubStatusCallback());
		} else {
			loadOrganization();
		}
	}

	// 加载组织数据
	static void loadOrganization() {
		// Uses only static state, so callbacks can call it without an instance.
		HttpGetRequestClub.getOriganiza(activity, clubId, pageIndex, new ClubDetailCallback());
	}

	// 加载更多数据
	private void loadNextPage() {
		loading = true;
		// Pre-increment: after loadClub has left pageIndex at 1, the first footer load asks for
		// page 2.
		HttpGetRequestClub.getOriganiza(this.getActivity(), clubId, ++pageIndex, new TalkPageCallback(this));
	}

	/**
	 * 折叠列表
	 */
	final void collapseHeader() {
		// Splits the height range into 20 steps by integer division: at density 1.5, (330 - 180) /
		// 20 = 7 px, and the remaining 10 px are dropped.
		int step = (expandedHeight - collapsedHeight) / 20;
		currentTargetHeight = collapsedHeight;
		upArrow.setImageResource(R.drawable.zuzhi_xl);
		// A zero delay still queues the runnable on the view's message queue, so it runs after the
		// current click handling returns.
		actionView.postDelayed(new ExpandRunnable(this, step), 0L);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The title and the down arrow both open the club switch screen.
		case R.id.header_title:
		case R.id.down_tv:
			ClubSwitchActivity.start(this.getActivity());
			break;
		case R.id.post_iv:
			// The same publish call and request code as the zuzhi_9 entry.
			PublishActivity.startPublish(getActivity(), "club", clubId, 50003); // 发表
			break;
		case R.id.header_right: // 跳转到当前组织设置页面
			ClubSetActivity.start(this.getActivity(), clubId);
			break;
		case R.id.add_club: // 添加组织
			ClubListActivity.launch(activity);
			break;

		case R.id.header_icon_layout: // 组织详情
			if (currentClub != null) {
				ClubDetailActivity.start(getActivity(), clubId);
			}
			break;

		case R.id.zuzhi_1_tv: // 我的任务
			TaskMyListActivity.start(getActivity(), "club", clubId);
			break;
		case R.id.zuzhi_2_tv: // 组织活动
			EventsListActivity.start(getActivity(), "club", clubId, "");
			break;
		case R.id.zuzhi_7_tv: // 组织图册
			ClubAlbumActivity.start(getActivity(), "club", clubId);
			break;
		case R.id.zuzhi_10_tv: // 组织管理员
			MemberNewAdminActivity.start(getActivity(), clubId, currentRole, MemberNewAdminActivity.STATE_MANAGE);
			break;
		case R.id.zuzhi_5_tv: // 组织申请
			MemberApplyListActivity.start(getActivity(), clubId);
			break;
		case R.id.zuzhi_6_tv: // 任务列表
			TaskListActivity.start(getActivity(), "club", clubId);
			break;
		case R.id.zuzhi_4_tv: // 组织公告
			NotifyListActivity.start(getActivity(), "club", clubId);
			break;
		case R.id.zuzhi_9_tv: // 组织发布
			PublishActivity.startPublish(getActivity(), "club", clubId, 50003);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Assumes the host is MainActivity. A conflict wins over account removal, and only
		// isConflict is read back in onActivityCreated.
		if (((MainActivity) getActivity()).isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (((MainActivity) getActivity()).isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}

	/**
	 * 扩展列表
	 */
	static void expandHeader() {
		// Uses the same step as collapseHeader; only the target height and the arrow icon differ.
		int step = (expandedHeight - collapsedHeight) / 20;
		currentTargetHeight = expandedHeight;
		upArrow.setImageResource(R.drawable.zuzhi_sl);
		actionView.postDelayed(new CollapseRunnable(step), 0L);
	}

	/**
	 * dp转px
	 */
	static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Rounds half away from zero: at density 1.5, 1 dp gives 1.5 + 0.5 = 2 px, -1 dp gives
		// -1.5 - 0.5 = -2 px, and 120 dp gives 180.5, truncated to 180.
		return (int) (density * dp + 0.5 * (dp >= 0 ? 1 : -1));
	}

	private View headerIconLayout;

	/**
	 * 更新组织头部
	 */
	public static void updateHeader(String imgUrl, String orgName2) {
		String imgAbsoluteUrl = "";
		// A blank argument leaves the current image or name unchanged; the image path is relative
		// and gets a fixed image host prefixed.
		if (StringUtils.isNotBlank(imgUrl)) {
			imgAbsoluteUrl = "http://images.example/" + imgUrl;
			imageLoader.displayImage(imgAbsoluteUrl, orgImage, CommonUtils2.getLoadingImageOptions());
		}

		if (StringUtils.isNotBlank(orgName2)) {
			orgName.setText(orgName2);
		}
	}

	/**
	 * 添加最新动态内容
	 */
	public static void addTalk(TalkEntity talkEntity) {
		ArrayList<TalkEntity> talkEntities = clubAdapter.getTalks();
		// Inserting at index 0 puts the new talk at the top, and setTalks hands the changed list
		// back to the adapter.
		talkEntities.add(0, talkEntity);
		clubAdapter.setTalks(talkEntities);
	}

	/**
	 * 删除话题
	 */
	public static void removeTalk(int position, String id) {
		// This is an adapter index, not a ListView position, since the header takes position 0.
		clubAdapter.removeTalk(position, id);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling the header reloads the club from page 1, detail included.
		loadClub();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// 如果可以加载更多
		if (canLoadMore) {
			// 如果当前不是加载状态
			if (!loading) {
				loadNextPage();
			} else {
				// Ending the footer here stops its indicator from staying on when no request is
				// sent.
				pullRefreshView.onFooterRefreshComplete();
			}
		} else { // 如果不能加载更多
			pullRefreshView.onFooterRefreshComplete();
		}
	}

	/**
	 * 切换组织
	 */
	private static void switchClub(String newClubId) {
		// 更新登录信息
		LoginInfoEntity loginInfoEntity = AppPreferences.getLoginInfo(activity);
		// The new id is saved in the stored login info first, so a later loadClub reads the new
		// club rather than the old one.
		loginInfoEntity.setClubid(newClubId);
		AppPreferences.saveLoginInfo(activity, loginInfoEntity);
		// 更新当前组织
		HttpGetRequestUser.getCurrentclub(activity, newClubId, new ClubIdCallback());
	}

	/**
	 * 切换组织
	 */
	public static void onClubChanged(String newClubId) {
		// The static id changes at once, so clicks on club entries use the new club even before
		// the server answers.
		clubId = newClubId;
		switchClub(newClubId);
		pullRefreshView.headerRefreshing();
	}

	public static void finishRefresh() {
		pullRefreshView.headerRefreshing();
	}

}
