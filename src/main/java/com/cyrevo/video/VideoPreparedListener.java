package com.cyrevo.video;

import android.media.MediaPlayer;

/** Starts playback as soon as the video is ready. */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayVideoActivity activity;

	VideoPreparedListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer.start();
	}
}
