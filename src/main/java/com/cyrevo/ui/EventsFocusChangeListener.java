/*
 * When the watched view gains focus, faceViewpagerBlock and the static photoLayout are hidden.
 * Losing focus changes nothing.
 */
package com.cyrevo.ui;

import android.view.View;

class EventsFocusChangeListener implements View.OnFocusChangeListener {

	final EventsDetailActivity activity;

	EventsFocusChangeListener(EventsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.faceViewpagerBlock.setVisibility(View.GONE);
			EventsDetailActivity.photoLayout.setVisibility(View.GONE);
		}
	}
}
