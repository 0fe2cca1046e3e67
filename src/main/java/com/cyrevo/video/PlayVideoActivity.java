/*
 * Plays the "videoUrl" extra in a Vitamio VideoView with a MediaController. A one-finger vertical
 * swipe that starts in the right tenth of the screen changes media volume, and one in the left
 * tenth changes window brightness. Both show a shared overlay whose bar width follows the level.
 * Lifting the finger resets the starting levels and posts message 0 to hideHandler after 500 ms. A
 * two-finger pinch is judged once, when it ends, and switches the video scale mode.
 */
package com.cyrevo.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class PlayVideoActivity extends Activity{
	private VideoView videoView;
	// 音频音量
	private int maxVolume;
	/**
	 * The value -1 means no swipe is in progress; the first adjust call of a swipe captures the
	 * current level here.
	 */
	private int startVolume = -1;
	private float startBrightness = -1;
	/**
	 * Written on every touch event and read by onScroll to ignore multi-finger moves.
	 */
	private int pointerCount = 0;
	private ScreenMetrics screenMetrics;
	private Handler hideHandler = new OverlayHideHandler(this);
	private String videoUrl;
	boolean seeking;
	private GestureDetector gestureDetector; // 手势探测器
	private ScaleGestureDetector scaleDetector;

	private ImageView operationBg; // 音量bg
	private ImageView operationPercent; // 音量进度
	View overlayView; // 操作视图
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If this check returns false, onCreate stops with no content view or listeners set.
		if (!io.vov.vitamio.a_2.a(this)){
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acy_play);

		videoUrl = getIntent().getStringExtra("videoUrl");
		initViews();
	}

	private void initViews() {
		videoView = (VideoView) findViewById(R.id.surface_view);
		overlayView = findViewById(R.id.operation_volume_brightness);
		operationBg = (ImageView) findViewById(R.id.operation_bg);
		operationPercent = (ImageView) findViewById(R.id.operation_percent);
		
		maxVolume = VideoHelper.getMaxVolume(this);
		gestureDetector = new GestureDetector(this, new SwipeGestureListener());
		scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener());
		screenMetrics = VideoHelper.getScreenMetrics(this);

		// An empty URL skips the player setup, including the button1 listener.
		if (!"".equals(videoUrl)) {
			videoView.setVideoPath(videoUrl);
			videoView.setMediaController(new MediaController(this));
			videoView.requestFocus();
			videoView.setOnPreparedListener(new VideoPreparedListener(this));
			findViewById(R.id.button1).setOnClickListener(new ButtonClickListener(this));
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// One pointer feeds the swipe detector and two feed the pinch detector; events with three
		// or more pointers are ignored.
		pointerCount = event.getPointerCount();
		if (1 == pointerCount) {
			gestureDetector.onTouchEvent(event);
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				scheduleOverlayHide();
				break;

			default:
				break;
			}
		} else if (2 == pointerCount) {
			scaleDetector.onTouchEvent(event);
		}

		return true;
	}

	private void scheduleOverlayHide() {
		startVolume = -1;
		startBrightness = -1;
		// Removing any pending message first leaves a single one, which fires 500 ms after the
		// last lift.
		hideHandler.removeMessages(0);
		hideHandler.sendEmptyMessageDelayed(0, 500);
	}

	public void setVideoScale(int scaleMode) {
		videoView.a(scaleMode, 0F);
	}

	/**
	 * 修改音量
	 */
	public void adjustVolume(float adjustVolume) {
		// The start volume is captured once per swipe because the swipe fraction is measured from
		// the initial touch, not step by step.
		if (startVolume == -1) {
			startVolume = VideoHelper.getCurrentVolume(this);
			if (startVolume < 0) {
				startVolume = 0;
			}
			operationBg.setImageResource(R.drawable.video_volumn_bg);
			overlayView.setVisibility(View.VISIBLE);
		}

		// The fraction of screen height is scaled to the volume range. For example, max 15, start
		// 5 and a swipe up of 0.4 give 6 + 5 = 11, which is then clamped to 0..max.
		int volume = (int) (adjustVolume * maxVolume) + startVolume;
		if (volume > maxVolume) {
			volume = maxVolume;
		} else if (volume < 0) {
			volume = 0;
		}
		VideoHelper.setVolume(this, volume);

		ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
		// The bar is a share of the full bar's width, in integer math: a width of 200 at volume 11
		// of 15 gives 2200 / 15 = 146.
		lp.width = findViewById(R.id.operation_full).getLayoutParams().width * volume / maxVolume;
		operationPercent.setLayoutParams(lp);
	}

	/**
	 * 修改亮度
	 */
	public void adjustBrightness(float adjustBrightness) {
		if (startBrightness < 0) {
			// A negative screenBrightness means the window follows the system setting, so a
			// non-positive value is replaced by a starting point of 0.5.
			startBrightness = getWindow().getAttributes().screenBrightness;
			if (startBrightness <= 0) {
				startBrightness = 0.5f;
			}
			if (startBrightness < 0.01f) {
				startBrightness = 0.01f;
			}
			operationBg.setImageResource(R.drawable.video_brightness_bg);
			overlayView.setVisibility(View.VISIBLE);
		}

		WindowManager.LayoutParams lpa = getWindow().getAttributes();
		// For example, a start of 0.5 plus a 0.3 upward swipe gives 0.8; the result is kept within
		// 0.01..1.
		lpa.screenBrightness = startBrightness + adjustBrightness;
		if (lpa.screenBrightness > 1f) {
			lpa.screenBrightness = 1f;
		} else if (lpa.screenBrightness < 0.01f) {
			lpa.screenBrightness = 0.01f;
		}
		getWindow().setAttributes(lpa);

		ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
		// The bar width is the full width times the brightness, for example 200 × 0.8 = 160.
		lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);
		operationPercent.setLayoutParams(lp);
	}
	
	private class SwipeGestureListener implements GestureDetector.OnGestureListener {
		@Override
		public boolean onDown(MotionEvent motionEvent) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent motionEvent) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (2 != pointerCount) {
				final float mOldX = e1.getX(), mOldY = e1.getY();
				// x holds e2's vertical position, so mOldY - x is positive when the finger moves
				// up. For example, a height of 1000 with a touch going from 800 to 500 gives 0.3.
				final float x = e2.getY();

				// On a screen 1080 wide, only a start x above 972 or below 108 acts; swipes that
				// start in the middle change nothing.
				if (mOldX > screenMetrics.getWidth() * 9.0 / 10) { // 最右边10分之1的触屏滑动
					adjustVolume((mOldY - x) / screenMetrics.getHeight());
				} else if (mOldX < screenMetrics.getWidth() / 10.0) { // 最左边10分之1的触屏滑动
					adjustBrightness((mOldY - x) / screenMetrics.getHeight());
				}
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent motionEvent) {
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			io.vov.a.e.b("Fling", velocityY);
			return false;
		}
	}

	@SuppressLint("NewApi")
	private class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener { // 缩放动作
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Returning true lets the detector follow the pinch through to onScaleEnd.
			return true;
		}

		@SuppressLint("NewApi")
		@Override
		@TargetApi(Build.VERSION_CODES.FROYO)
		public boolean onScale(ScaleGestureDetector detector) {
			// Returning false makes the detector keep accumulating, so getPreviousSpan at the end
			// still holds the span from the start of the pinch.
			return false;
		}

		@SuppressLint("NewApi")
		@Override
		@TargetApi(Build.VERSION_CODES.FROYO)
		public void onScaleEnd(ScaleGestureDetector detector) {
			float oldDist = detector.getPreviousSpan();
			float newDist = detector.getCurrentSpan();
			// Fingers ending more than 50 px closer select mode 0, and more than 50 px farther
			// apart select mode 1. For example, 400 → 300 gives 100 > 50, so mode 0; changes
			// within ±50 do nothing.
			if (oldDist - newDist > 50) {
				setVideoScale(0);
				Toast.makeText(PlayVideoActivity.this, "缩小", 1000).show();
			} else if (oldDist - newDist < -50) {
				setVideoScale(1);
				Toast.makeText(PlayVideoActivity.this, "放大", 1000).show();
			}
		}
	}

	public static void launch(Activity context, String videoUrl){
		Intent intent = new Intent(context, PlayVideoActivity.class);
		// Uses the same "videoUrl" key that onCreate reads back.
		intent.putExtra("videoUrl", videoUrl);
		context.startActivity(intent);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}
}
