// Stand-in for the Easemob chat UI demo's GroupsActivity (group chat list): no chat service here, so the
// list is empty and the screen shows only its title. instance is the screen while it exists.
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.widget.TextView;

public class GroupsActivity extends BaseActivity {
	public static GroupsActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		TextView title = new TextView(this);
		title.setText("群聊");
		setContentView(title);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
}
