// Stand-in for the Easemob chat UI demo's ChatActivity: no chat service here, so the screen only shows
// whom the chat is with (extras "name" and "userId"; "avatar" is accepted and not shown).
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView nameView = new TextView(this);
		nameView.setText(getIntent().getStringExtra("name"));
		TextView idView = new TextView(this);
		idView.setText(getIntent().getStringExtra("userId"));
		root.addView(nameView);
		root.addView(idView);
		setContentView(root);
	}
}
