package com.cyrevo.ui;

import android.os.SystemClock;
import android.widget.Chronometer;

/** Each second of recording moves the seek bar and the progress bar on (both run to 300 s). */
class RecorderTickListener implements Chronometer.OnChronometerTickListener {
	final MyRecorderVideoActivity activity;

	RecorderTickListener(MyRecorderVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		int seconds = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
		activity.seekBar.setProgress(seconds);
		activity.progressBar.setProgress(seconds);
	}
}
