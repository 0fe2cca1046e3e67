package com.cyrevo.video;

import android.view.View;

import io.vov.vitamio.widget.VideoView;

/** button1: switches the picture between its own size and fitted to the screen. */
class ButtonClickListener implements View.OnClickListener {
	final PlayVideoActivity activity;
	private int scaleMode = VideoView.VIDEO_LAYOUT_SCALE;

	ButtonClickListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		scaleMode = scaleMode == VideoView.VIDEO_LAYOUT_SCALE ? VideoView.VIDEO_LAYOUT_ORIGIN : VideoView.VIDEO_LAYOUT_SCALE;
		activity.setVideoScale(scaleMode);
	}
}
