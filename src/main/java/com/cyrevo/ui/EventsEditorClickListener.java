/*
 * Routes two buttons of the event editor. two_btn calls confirmTag. three_btn sets extraFlag
 * before calling checkNetworkTipsBar, so that call already sees the flag.
 */
package com.cyrevo.ui;

import android.view.View;

import com.jalterio.cn.R;

class EventsEditorClickListener implements View.OnClickListener {

	final EventsEditorActivity activity;

	EventsEditorClickListener(EventsEditorActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.two_btn:
			activity.confirmTag();
			break;
		case R.id.three_btn:
			activity.extraFlag = true;
			activity.checkNetworkTipsBar();
			break;
		}
	}

}
