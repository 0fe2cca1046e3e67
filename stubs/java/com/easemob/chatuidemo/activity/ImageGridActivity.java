// Stand-in for the Easemob chat UI demo's ImageGridActivity (video picker): shows its title only and
// returns no choice (RESULT_CANCELED when left).
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.widget.TextView;

public class ImageGridActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("视频");
		setContentView(title);
	}
}
