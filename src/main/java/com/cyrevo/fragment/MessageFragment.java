/*
 * Builds the messages tab: a pull-to-refresh list whose header shows the reply count and opens the
 * reply list or the chat history, with rows from MessageGroupAdapter. refresh() is the only load
 * path: it sends getFeeds with a MessageCountCallback. The static fields are the hand-off to that
 * callback, so onActivityCreated must run before refresh is called from outside.
 */
package com.cyrevo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.jalterio.cn.R;
import com.cyrevo.adapter.MessageGroupAdapter;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.member.ChatHistoryActivity;
import com.cyrevo.message.MessageReplyListActivity;
import com.cyrevo.ui.MainActivity;

/**
 * 消息: the replies to the user (count) and the user's messages grouped by club
 * (user&ac=myfeeds, read by MessageCountCallback); a group opens its club's message list.
 */
public class MessageFragment extends Fragment implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener {

	/**
	 * Nothing in this class ends the pull-down state; the response path has to close it.
	 */
	static PullToRefreshView refreshView;
	static TextView unreadCountText; // 未读回复数
	static MessageGroupAdapter messageAdapter;
	static FragmentActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_message, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If the activity saved a conflict state, setup is skipped and the static fields keep
		// their previous views.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			return;
		}
		View root = getView();
		activity = getActivity();

		refreshView = (PullToRefreshView) root.findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		ListView listView = (ListView) root.findViewById(R.id.list);

		View headerView = View.inflate(activity, R.layout.message_header_view, null);
		unreadCountText = (TextView) headerView.findViewById(R.id.unread_count_tv);
		headerView.findViewById(R.id.reply_layout).setOnClickListener(this);
		headerView.findViewById(R.id.chat_layout).setOnClickListener(this);
		// The header is added before setAdapter, as older ListView versions require.
		listView.addHeaderView(headerView);

		// Starts empty; the loaded groups reach it later through the static field.
		messageAdapter = new MessageGroupAdapter(activity, null);
		listView.setAdapter(messageAdapter);

		refresh();
	}

	/** Reloads the reply count and the message groups. */
	public static void refresh() {
		// Static, and uses the stored activity, so a call made before onActivityCreated passes a
		// null context.
		HttpGetRequestUser.getFeeds(activity, new MessageCountCallback());
	}

	/** The unread chat messages, which the tab badge adds to the unread replies. */
	static int refreshUnreadCount() {
		// Reads the count straight from the chat manager singleton, with no request of its own.
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reply_layout: // 回复我的
			MessageReplyListActivity.start(getActivity());
			break;
		case R.id.chat_layout: // 私信
			ChatHistoryActivity.start(getActivity());
			break;
		default:
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down reuses refresh, so both paths send the same request.
		refresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast assumes the host is MainActivity. Only the isConflict flag is checked again in
		// onActivityCreated.
		if (((MainActivity) getActivity()).isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (((MainActivity) getActivity()).isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}
}
