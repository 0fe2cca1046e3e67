/*
 * Builds the home tab as one ListView: its header holds the banner pager, the club grid and the
 * events list, and its rows are talks. onActivityCreated wires the views and adapters, then
 * loadIndex sends the first request. setBanners, showClubs and showEvents are the static entry
 * points that fill the header once data arrives. isLoading guards against overlapping requests.
 * Nothing in this class ever clears isLoading, so the request's callback must reset it, or
 * pull-down and paging stay blocked.
 */
package com.cyrevo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.ClubGridAdapter;
import com.cyrevo.adapter.EventsListAdapter;
import com.cyrevo.adapter.HomePageAdapter;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.costom.view.ListViewUtil;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.AdvertEntity;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.entity.IndexEntity;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.ui.SelectSchoolActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the school's index (mod=index&ac=index) - self-scrolling banners, recommended clubs and
 * events, and the talks, with pull-to-refresh and paging by the last talk's time. Like the other
 * tabs, its state is static so that HomeIndexCallback, TalkRefreshCallback and AutoScrollHandler
 * reach it.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Set to true before every index request and never cleared here. While it is true, pull-down
	 * and paging close their indicators without sending a request.
	 */
	static boolean isLoading;
	static PullToRefreshView refreshView;
	static View headerLayout; // 列表头部: 广告、推荐社团、推荐活动
	static View networkTipsBar;
	static TextView headerTitle; // 学校名称
	static View downTextView; // 切换学校
	static View loadingLayout;
	static View loadingText;
	static View loadingProgress;
	/**
	 * onItemClick uses it to turn a grid position into a club id. Nothing here assigns it, so it
	 * must be set before any club is tapped.
	 */
	static IndexEntity indexEntity;
	static ArrayList<AdvertEntity> adverts;
	static MyViewPager bannerPager;
	static TalkListAdapter talkAdapter;
	static FragmentActivity activity;
	static ListView listView;
	private static ClubGridAdapter clubAdapter;
	private static EventsListAdapter eventsAdapter;
	private static ListView eventsList;
	/**
	 * A new handler is created on each onActivityCreated, bound to this fragment. Message 1 is the
	 * banner scroll step.
	 */
	private static AutoScrollHandler scrollHandler;
	/** Blank: the server answers for the user's own school. */
	private static String schoolId = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If the activity saved a conflict state, setup is skipped entirely and the static views
		// keep their old values. onSaveInstanceState below writes this flag.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			return;
		}
		View root = getView();
		activity = getActivity();
		// Created before any request, because setBanners and onDestroy both use it.
		scrollHandler = new AutoScrollHandler(this);

		headerTitle = (TextView) root.findViewById(R.id.header_title);
		downTextView = root.findViewById(R.id.down_tv);
		headerTitle.setOnClickListener(this);
		downTextView.setOnClickListener(this);
		networkTipsBar = root.findViewById(R.id.network_tips_bar);
		loadingLayout = root.findViewById(R.id.loading_layout);
		loadingProgress = root.findViewById(R.id.loading_progress);
		loadingText = root.findViewById(R.id.loading_tv);
		loadingText.setOnClickListener(this);

		refreshView = (PullToRefreshView) root.findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		listView = (ListView) root.findViewById(R.id.list);

		// The header is inflated without a parent and added before setAdapter. Older ListView
		// versions reject addHeaderView once an adapter is set.
		headerLayout = View.inflate(activity, R.layout.home_header_view, null);
		bannerPager = (MyViewPager) headerLayout.findViewById(R.id.banner_pager);
		NoScrollGridView clubGrid = (NoScrollGridView) headerLayout.findViewById(R.id.club_grid);
		// The adapters start with null data; the lists arrive later through showClubs and
		// showEvents.
		clubAdapter = new ClubGridAdapter(activity, null);
		clubGrid.setAdapter(clubAdapter);
		clubGrid.setOnItemClickListener(this);
		eventsList = (ListView) headerLayout.findViewById(R.id.events_list);
		eventsAdapter = new EventsListAdapter(activity, null);
		eventsList.setAdapter(eventsAdapter);
		listView.addHeaderView(headerLayout);

		talkAdapter = new TalkListAdapter(activity, null, "club", "");
		listView.setAdapter(talkAdapter);

		loadIndex();
	}

	/** Loads the first page of the index; HomeIndexCallback renders it. */
	static void loadIndex() {
		// An empty cursor asks for the first page; onFooterRefresh passes the last talk's addtime
		// instead.
		isLoading = true;
		HttpGetRequestClub.getIndex(activity, schoolId, "", new HomeIndexCallback());
	}

	/** 切换学校 (change_main_state index 11, sent by SelectSchoolActivity in single-select mode). */
	public static void onSchoolChanged(SchoolInfoEntity school) {
		// The new id is stored first, so the refresh triggered next asks for the chosen school.
		schoolId = school.getId();
		refreshView.headerRefreshing();
	}

	/** Shows the adverts' pictures in the banner and starts its scrolling. */
	static void setBanners(List<String> picUrls) {
		bannerPager.setAdapter(new HomePageAdapter(picUrls, activity));
		// Clearing any pending step first keeps a single timer, so repeated calls do not speed up
		// the banner. The first step comes 2000 ms later.
		scrollHandler.removeMessages(1);
		scrollHandler.sendEmptyMessageDelayed(1, 2000L);
	}

	static void showClubs(ArrayList<ClubListEntity> clubs) {
		clubAdapter.setClubs(clubs);
	}

	static void showEvents(ArrayList<EventsEntity> events) {
		eventsAdapter.setEvents(events);
		// Runs after setEvents, so the nested list's height is measured against the new rows.
		ListViewUtil.setListViewHeightBasedOnChildren(eventsList);
	}

	/** 删除了话题 (change_main_state index 9). */
	public static void removeTalk(int position, String id) {
		// talkAdapter is static and stays null until onActivityCreated has run, so calling this
		// earlier throws.
		talkAdapter.removeTalk(position, id);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_title:
		case R.id.down_tv:
			SelectSchoolActivity.start(getActivity(), true);
			break;
		case R.id.loading_tv: // 重新加载
			// Swaps the retry text for the progress indicator, then reloads.
			loadingText.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.VISIBLE);
			loadIndex();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes indexEntity's club list directly, so the grid adapter must hold
		// that same list in the same order. A null indexEntity throws here.
		ClubDetailActivity.start(getActivity(), indexEntity.getClub().get(position).getId());
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A request is already running, so this only closes the pull-down indicator and starts no
		// second request.
		if (isLoading) {
			refreshView.onHeaderRefreshComplete();
		} else {
			loadIndex();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		ArrayList<TalkEntity> talks = talkAdapter.getTalks();
		// No paging while a request runs or before any talk is loaded, because the page cursor
		// comes from the last talk.
		if (isLoading || talks == null || talks.isEmpty()) {
			refreshView.onFooterRefreshComplete();
			return;
		}
		isLoading = true;
		// Example: with 20 talks loaded, the 20th talk's addtime is the cursor, and
		// TalkRefreshCallback receives that page.
		HttpGetRequestClub.getIndex(activity, schoolId, talks.get(talks.size() - 1).getAddtime(), new TalkRefreshCallback());
	}

	@Override
	public void onDestroy() {
		// Stops the banner timer so the handler posts no further steps after the fragment is
		// destroyed.
		scrollHandler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast assumes the host is MainActivity. A conflict takes precedence over a removed
		// account, and only the isConflict flag is checked on restore.
		if (((MainActivity) getActivity()).isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (((MainActivity) getActivity()).isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}
}
