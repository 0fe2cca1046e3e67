package com.cyrevo.video;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Message 0 hides the volume/brightness overlay once a swipe has ended. */
class OverlayHideHandler extends Handler {
	final PlayVideoActivity activity;

	OverlayHideHandler(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.overlayView.setVisibility(View.GONE);
		}
	}
}
