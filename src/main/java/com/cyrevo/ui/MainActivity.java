/*
 * Hosts the signed-in user's five tab fragments in one container and shows exactly one at a time:
 * onCreate creates or restores them, and tab clicks swap which one is shown. A receiver registered
 * in onCreate and unregistered in onDestroy hands main-state broadcasts to MainStateReceiver. The
 * unread count and its badge are static, so other classes can update the messages badge without a
 * reference to the activity.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.jalterio.cn.R;
import com.cyrevo.fragment.FoundFragment;
import com.cyrevo.fragment.HomeFragment;
import com.cyrevo.fragment.MessageFragment;
import com.cyrevo.fragment.MyFragment;
import com.cyrevo.fragment.OriganizaFragment;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

/**
 * The main screen of a signed-in user: five tabs (home, club, messages, found, my) and the
 * receiver of the app's "change_main_state" broadcasts.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/** Set when the chat account signed in elsewhere; the tabs save it with their state. */
	public boolean isConflict;
	private boolean accountRemoved;
	public static int unreadTotal;
	/**
	 * Static so setUnreadBadgeCount can reach it; it stays null until onCreate runs, which is why
	 * that method checks it.
	 */
	private static TextView unreadBadge;
	private final Fragment[] fragments = new Fragment[5];
	private final View[] tabs = new View[5];
	/**
	 * Index into fragments and tabs of the tab being shown; it starts at 0, matching the fragment
	 * that onCreate shows.
	 */
	private int currentTab;
	private MainStateReceiver mainStateReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.cyrevo.application.DemoApplication.initPush(this);
		CommonUtils2.checkAppVersion(this);
		setContentView(R.layout.activity_main);
		unreadBadge = (TextView) findViewById(R.id.unread_msg_number);

		// Tab i's button maps to fragments[i] and to the tag "tab" + i, so this order must match
		// newTab.
		int[] tabIds = { R.id.btn_home, R.id.btn_club, R.id.btn_message, R.id.btn_found, R.id.btn_my };
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			tabs[i] = findViewById(tabIds[i]);
			tabs[i].setOnClickListener(this);
			// A restored activity gets its fragments back from the manager.
			fragments[i] = manager.findFragmentByTag("tab" + i);
			if (fragments[i] == null) {
				fragments[i] = newTab(i);
				transaction.add(R.id.fragment_container, fragments[i], "tab" + i);
			}
			// Every fragment, new or restored, is hidden first, so only tab 0 is visible after the
			// commit.
			transaction.hide(fragments[i]);
		}
		transaction.show(fragments[0]).commit();
		tabs[0].setSelected(true);

		mainStateReceiver = new MainStateReceiver();
		IntentFilter filter = new IntentFilter("change_main_state");
		// RECEIVER_NOT_EXPORTED exists from API 33 and limits the receiver to broadcasts from this
		// app; older versions use the plain call.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mainStateReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mainStateReceiver, filter);
		}
	}

	private static Fragment newTab(int index) {
		switch (index) {
		case 0:
			return new HomeFragment();
		case 1:
			return new OriganizaFragment();
		case 2:
			return new MessageFragment();
		case 3:
			return new FoundFragment();
		// Any index other than 0 to 3 gives the my tab; onCreate only passes 4 here.
		default:
			return new MyFragment();
		}
	}

	@Override
	public void onClick(View view) {
		for (int i = 0; i < tabs.length; i++) {
			// Clicking the tab already shown does nothing, so no empty transaction is committed.
			if (tabs[i] == view && i != currentTab) {
				getSupportFragmentManager().beginTransaction().hide(fragments[currentTab]).show(fragments[i]).commit();
				tabs[currentTab].setSelected(false);
				tabs[i].setSelected(true);
				currentTab = i;
			}
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mainStateReceiver);
		super.onDestroy();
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
