// Stand-in for the Vitamio player's VideoView: Android's own VideoView (setVideoPath, setMediaController,
// setOnPreparedListener with android.media.MediaPlayer.OnPreparedListener), plus the layout-mode call.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {
	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;

	private int layoutMode = VIDEO_LAYOUT_SCALE;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the video layout (obfuscated setVideoLayout): VIDEO_LAYOUT_ORIGIN shows the video at its own
	 * size (at most the view's space), VIDEO_LAYOUT_SCALE fits it to the view; both keep its aspect ratio.
	 * aspectRatio is not used.
	 */
	public void a(int layout, float aspectRatio) {
		layoutMode = layout;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (layoutMode == VIDEO_LAYOUT_ORIGIN) {
			widthMeasureSpec = atMost(widthMeasureSpec);
			heightMeasureSpec = atMost(heightMeasureSpec);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** An exact size becomes an upper bound, so Android's VideoView takes the video's own size. */
	private static int atMost(int measureSpec) {
		if (MeasureSpec.getMode(measureSpec) != MeasureSpec.EXACTLY) {
			return measureSpec;
		}
		return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), MeasureSpec.AT_MOST);
	}
}
