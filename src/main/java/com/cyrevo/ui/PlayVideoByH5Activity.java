/*
 * Plays a video web page in a WebView, loading the URL from the "videoUrl" extra with JavaScript
 * and DOM storage turned on. When the page asks for full screen, FullscreenChromeClient moves the
 * view it is given into videoContainer, forces landscape and hides the WebView. Leaving full
 * screen, by Back or by the page, reverses those steps and forces portrait. WebPageClient shows
 * either the WebView or the error text, depending on whether the latest load reported an error.
 * The orientation button reads isPortrait, which only onConfigurationChanged writes.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

@SuppressLint("NewApi")
public class PlayVideoByH5Activity extends Activity{
	WebView webView;
	TextView errorText, refreshText;
	/**
	 * Starts true, so until a configuration change reports landscape, the button always requests
	 * landscape.
	 */
	private Boolean isPortrait = true;
	private Button landportButton;
	private View customView;
	private FrameLayout videoContainer;
	private FullscreenChromeClient chromeClient;
	private CustomViewCallback customViewCallback;

	String videoUrl;
	/**
	 * tapCount counts ACTION_DOWN events in DoubleTapListener; it only ever holds 0, 1 or 2
	 * between events.
	 */
	private int tapCount = 0, spareCount;
	private long firstTapTime, secondTapTime, spareTime;
	private GestureDetector gestureDetector;
	private DoubleTapListener doubleTapListener = new DoubleTapListener();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature and flags must be set before setContentView, or the framework rejects
		// the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_play_video);
		videoUrl = getIntent().getStringExtra("videoUrl");
		initViews();
		bindButtonClick();
		// The page is loaded only after initViews, so the settings and both clients are already
		// attached when the first page events fire.
		webView.loadUrl(videoUrl);
	}
	
	private void bindButtonClick() {
		landportButton.setOnClickListener(new OrientationToggleListener());
	}
	
	class OrientationToggleListener implements OnClickListener{

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.video_landport:
				// The direction requested is the opposite of the one last reported to
				// onConfigurationChanged, and the label is switched to describe the next press.
				if (isPortrait) {
					Log.i("testwebview", "竖屏切换到横屏");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					landportButton.setText("全屏不显示该按扭，点击切换竖屏");
				} else {
					Log.i("testwebview", "横屏切换到竖屏");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					landportButton.setText("全屏不显示该按扭，点击切换横屏");
				}
				break;
			default:
				break;
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		videoContainer = (FrameLayout) findViewById(R.id.video_view);
		// The listener returns true, so any touch that reaches the container itself is claimed by
		// it.
		videoContainer.setOnTouchListener(doubleTapListener);
		landportButton = (Button) findViewById(R.id.video_landport);
		
		webView = (WebView) findViewById(R.id.video_webview);
		errorText = (TextView) findViewById(R.id.video_error);
		refreshText = (TextView) findViewById(R.id.video_refresh);
		// Tapping the error text hands this activity to ErrorRetryListener.
		errorText.setOnClickListener(new ErrorRetryListener(this));
		
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		// A wide viewport with overview mode lays the page out at its declared viewport width and
		// zooms out to fit the screen; user zoom is off.
		settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		settings.setDomStorageEnabled(true);

		// Kept in a field so exitCustomView can call onHideCustomView directly.
		chromeClient = new FullscreenChromeClient();
		webView.setWebChromeClient(chromeClient);

		webView.setWebViewClient(new WebPageClient());
	}

	// 500毫秒内两次按下视为双击
	class DoubleTapListener implements OnTouchListener{
		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tapCount++;
				// Downs are paired strictly two at a time, and the second always resets the
				// counters. For example, downs at 0 ms and 800 ms give 800 ≥ 500, so no toast
				// appears and the next down starts a new pair.
				if (tapCount == 1) {
					firstTapTime = System.currentTimeMillis();
				} else if(tapCount == 2) {
					secondTapTime = System.currentTimeMillis();
					if(secondTapTime - firstTapTime < 500){
						Toast.makeText(PlayVideoByH5Activity.this, "双击了屏幕", Toast.LENGTH_LONG).show();
					}
					tapCount = 0;
					firstTapTime = 0;
					secondTapTime = 0;
				}
			}
			// Consuming the event means the following events of the same gesture are also
			// delivered here.
			return true;
		}
	}
	
	public class FullscreenChromeClient extends WebChromeClient {
		private View loadingView;
		private Bitmap placeholderBitmap;

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Landscape and hiding the WebView happen before the check. If a custom view is
			// already shown, the new one is declined at once through its own callback and the
			// existing one stays.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			webView.setVisibility(View.GONE);

			if (customView != null) {
				callback.onCustomViewHidden();
				return;
			}
			videoContainer.addView(view);
			// customView and customViewCallback are the shared full-screen state read by
			// onHideCustomView, isCustomViewShowing and onKeyDown.
			customView = view;
			customViewCallback = callback;
			videoContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView() {
			// The null guard makes a second call a no-op, for example Back followed by the page
			// itself leaving full screen.
			if (customView != null ) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				customView.setVisibility(View.GONE);
				videoContainer.removeView(customView);
				customView = null;
				videoContainer.setVisibility(View.GONE);
				// The WebView is told full screen has ended only after the view is detached and
				// the field cleared.
				customViewCallback.onCustomViewHidden();
				webView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Inflated once on first request, then reused for later videos.
			if (loadingView == null) {
				LayoutInflater inflater = LayoutInflater.from(PlayVideoByH5Activity.this);
				loadingView = inflater.inflate(R.layout.video_loading_progress, null);
			}
			return loadingView;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			((Activity) PlayVideoByH5Activity.this).setTitle(title);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first leaves full screen; only when no custom view is showing does it close the
			// activity.
			if (isCustomViewShowing()) {
				exitCustomView();
			} else {
				// Replacing the page before finish unloads the video page, so it stops playing as
				// the activity closes.
				webView.loadUrl("about:blank");
				finish();
				Log.i("testwebview", "===>>>2");
			}
			return true;
		}
		// Only Back is reported as handled; other keys go to the system.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		// Any orientation value other than landscape or portrait leaves isPortrait unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 当前为横屏， 在此处添加额外的处理代码
			Log.i("webview", "   现在是横屏1");
			isPortrait = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 当前为竖屏， 在此处添加额外的处理代码
			Log.i("webview", "   现在是竖屏1");
			isPortrait = true;
		}

	}

	public boolean isCustomViewShowing() {
		// True from an accepted onShowCustomView until onHideCustomView runs.
		return customView != null;
	}

	public void exitCustomView() {
		chromeClient.onHideCustomView();
	}
	
	public class WebPageClient extends WebViewClient {
		/**
		 * A per-load flag: cleared in onPageStarted, set in onReceivedError, and read in
		 * onPageFinished, which also fires after a failed load.
		 */
		private boolean loadFailed;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);

			// Returning false keeps every navigation inside this WebView instead of handing it to
			// another app.
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.i("onPageStarted", "onPage               Started" + url);
			loadFailed = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			
			Log.i("onPageFinished", "onPageFinished>>>>>>" + url);
			// A finished load without error shows the page and hides both the error and refresh texts.
			if (loadFailed) {
				super.onPageFinished(view, url);
				return;
			}
			webView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.i("onPageStarted", "错误");
			loadFailed = true;
			// On error, only the error text is visible; the refresh text stays hidden in both
			// outcomes.
			webView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            refreshText.setVisibility(View.GONE);
		}
	}
	
	public static void launch(Activity context, String videoUrl){
		Intent intent = new Intent(context, PlayVideoByH5Activity.class);
		// The extra key must match the one onCreate reads; the transition is played after
		// startActivity.
		intent.putExtra("videoUrl", videoUrl);
		context.startActivity(intent);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}
}
