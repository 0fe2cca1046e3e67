package com.cyrevo.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.cn.R;

/**
 * Base of the app's screens: a header bar (back, title, right button) above the screen's own
 * layout, which subclasses name by getContentLayoutId() (or getLayoutId()), and a loading and a
 * load-failed state over it.
 */
public class MyBaseActivity extends Activity {

	public Activity context;
	public TextView headerLeft;
	public TextView headerRight;
	public TextView headerTitle;
	public View loadFailText;
	private View loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_base);
		getLayoutInflater().inflate(getContentLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
		headerLeft = (TextView) findViewById(R.id.header_left);
		headerRight = (TextView) findViewById(R.id.header_right);
		headerTitle = (TextView) findViewById(R.id.header_title);
		loadFailText = findViewById(R.id.loadfail_tv);
		loadingLayout = findViewById(R.id.base_loading);
	}

	public int getLayoutId() {
		return 0;
	}

	/** The screen's own layout, shown under the header. */
	public int getContentLayoutId() {
		return getLayoutId();
	}

	public void initHeader() {
		initHeader(null);
	}

	/** Shows the header; rightIcon is the right button's icon, null leaves that button hidden. */
	public void initHeader(Drawable rightIcon) {
		findViewById(R.id.header).setVisibility(View.VISIBLE);
		setHeaderRightIcon(rightIcon);
	}

	public void setHeaderRightIcon(Drawable rightIcon) {
		if (rightIcon == null) {
			headerRight.setVisibility(View.INVISIBLE);
			return;
		}
		rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
		headerRight.setCompoundDrawables(rightIcon, null, null, null);
		headerRight.setVisibility(View.VISIBLE);
	}

	public void showLoading() {
		loadFailText.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		loadingLayout.setVisibility(View.GONE);
		loadFailText.setVisibility(View.GONE);
	}

	public void showLoadFail() {
		loadingLayout.setVisibility(View.GONE);
		loadFailText.setVisibility(View.VISIBLE);
	}
}
