/*
 * Each call fetches the audio service or the window metrics anew, so no state is kept between
 * calls.
 */
package com.cyrevo.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.DisplayMetrics;

/** Music-stream volume and screen size for the player. */
public class VideoHelper {

	private static AudioManager audio(Context context) {
		return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * The upper end of the range that setVolume accepts for the music stream.
	 */
	public static int getMaxVolume(Context context) {
		return audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public static int getCurrentVolume(Context context) {
		return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Flags 0: the level changes with no sound and no system volume panel, so a swipe gesture can
	 * drive it without clutter.
	 */
	public static void setVolume(Context context, int volume) {
		audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	/**
	 * The default display's size in pixels, as the window manager reports it now, so it follows
	 * rotation.
	 */
	public static ScreenMetrics getScreenMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new ScreenMetrics(metrics.widthPixels, metrics.heightPixels);
	}
}
