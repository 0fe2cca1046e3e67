/*
 * Shows a user's talk list with pull-to-refresh and load-more. MemberInfoActivity calls load,
 * which stores the activity and uid in static fields and fetches the first page. The fragment
 * fetches again when its activity is created and on each header pull. Paging uses the addtime of
 * the last shown talk as its cursor, and the static loading flag stops a second footer request
 * while one is in flight.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestUser;

import java.util.ArrayList;

public class MemberInfoFragment2 extends Fragment implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	static Activity activity2;
	private static String uid;
	private View rootView;
	private FragmentActivity activity;

	private String keyword;
	private String clubType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.member_info_fragment2, container,
				false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		initViews();
		// loadTalks uses the static activity2 and uid that load stores.
		loadTalks();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		
		default:
			break;
		}
	}

	static boolean loading;
	static TalkListAdapter talkAdapter;

	static PullToRefreshView refreshView;
	static ListView listView;

	private static void loadTalks() {
		// Passes "0" as the cursor, where load-more passes the last talk's addtime;
		// MemberClubLoadCallback gets the reply.
		HttpGetRequestUser.getMytalk(activity2, "","", uid, "0",
				new MemberClubLoadCallback());
	}

	private static void loadMoreTalks() {
		// loading is set before the request; with no talks shown it is reset here and the footer
		// closed, otherwise MemberTalkLoadCallback gets the reply.
		loading = true;
		ArrayList<TalkEntity> showingTalks = talkAdapter.getTalks();
		if (showingTalks != null && showingTalks.size() > 0) {
			TalkEntity lastTalk = showingTalks.get(showingTalks.size() - 1);
			HttpGetRequestUser.getMytalk(activity2, "", "", uid,
					lastTalk.getAddtime(), new MemberTalkLoadCallback());
		} else {
			loading = false;
			refreshView.onFooterRefreshComplete();
		}
	}

	private void initViews() {
		rootView = getView();
		refreshView = (PullToRefreshView) rootView
				.findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setOnItemClickListener(new MemberFragmentItemClickListener(this));
	}
	public static void load(Activity activity, String uid) {
		MemberInfoFragment2.activity2 = activity;
		MemberInfoFragment2.uid = uid;
		loadTalks();
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loadTalks(); 
		
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A footer pull while a page is loading just closes the footer.
		if (!loading) {
			loadMoreTalks();
		} else {
			refreshView.onFooterRefreshComplete();
		}
	}

}
