package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

/**
 * The main screen of a signed-in user.
 */
public class MainActivity extends BaseActivity {

	/** Set when the chat account signed in elsewhere; the tabs save it with their state. */
	public boolean isConflict;
	private boolean accountRemoved;
	public static int unreadTotal;
	private static TextView unreadBadge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.cyrevo.application.DemoApplication.initPush(this);
		setContentView(R.layout.activity_main);
		unreadBadge = (TextView) findViewById(R.id.unread_msg_number);
	}

	public boolean isAccountRemoved() {
		return accountRemoved;
	}

	/** Shows count on the messages tab, hidden at zero. */
	public static void setUnreadBadgeCount(int count) {
		if (unreadBadge == null) {
			return;
		}
		unreadBadge.setText(String.valueOf(count));
		unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	void updateUnreadCount() {
		setUnreadBadgeCount(unreadTotal);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	/** Hears that the chat groups changed and refreshes the screen on the UI thread. */
	class MainGroupChangeListener {

		final MainActivity activity = MainActivity.this;

		void onGroupsChanged() {
			activity.runOnUiThread(new GroupsResumeTask(this));
		}
	}
}
