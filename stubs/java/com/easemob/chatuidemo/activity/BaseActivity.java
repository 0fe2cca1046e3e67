// Stand-in for the Easemob chat UI demo's BaseActivity: the base of the app's chat-style screens.
package com.easemob.chatuidemo.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class BaseActivity extends FragmentActivity {

	/** Back button of the title bar (layout onClick): closes the screen. */
	public void back(View view) {
		finish();
	}
}
