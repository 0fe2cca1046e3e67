/*
 * Shows a web page whose URL comes from the "url" extra, using the base_webview layout returned by
 * getLayoutId. The header's left button goes back with an animation, and JavaScript is enabled
 * before loading.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends MyBaseActivity implements View.OnClickListener{
	private String url;
	private WebViewActivity selfRef;
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run first, because it assigns webView and url, which loadWebPage uses.
		initViews();
		loadWebPage();
	}
	
	private void loadWebPage(){
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
	
	private void initViews(){
		selfRef = this;
		// initHeader fills the inherited headerTitle and headerLeft fields, so it has to come
		// before they are used.
		initHeader(null);
		headerTitle.setText(R.string.events_lsjl);
		headerLeft.setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		url = getIntent().getStringExtra("url");
	}
	
	public static void launch(Activity launcher, String url){
		Intent intent = new Intent(launcher, WebViewActivity.class);
		// Uses the same "url" key that initViews reads back.
		intent.putExtra("url", url);
		launcher.startActivity(intent);
		CommonUtils2.playTransition(launcher, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(selfRef);
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.base_webview;
	}
}
