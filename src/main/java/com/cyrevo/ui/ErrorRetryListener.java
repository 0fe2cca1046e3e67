package com.cyrevo.ui;

import android.view.View;

/** Tapping the error text loads the page again, showing the refresh text meanwhile. */
class ErrorRetryListener implements View.OnClickListener {
	final PlayVideoByH5Activity activity;

	ErrorRetryListener(PlayVideoByH5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.errorText.setVisibility(View.GONE);
		activity.refreshText.setVisibility(View.VISIBLE);
		activity.webView.loadUrl(activity.videoUrl);
	}
}
