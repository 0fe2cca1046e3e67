/*
 * Shows three message settings, each drawn as an on icon and an off icon. Setup builds the header
 * and attaches this listener to all six icons and to the back button. A tap on either icon of a
 * pair hides it and shows the other, so the current choice lives only in the icons' visibility.
 * Nothing in this class reads, stores or sends that state, and it starts from whatever the layout
 * shows.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class MyMassageSetActivity extends MyBaseActivity implements
		View.OnClickListener {

	private MyMassageSetActivity activity;
	/**
	 * Pairs 1 to 3 each keep an on icon and an off icon; each tap leaves exactly one icon of the
	 * pair visible.
	 */
	private ImageView message1OnIcon;
	private ImageView message1OffIcon;
	private ImageView message2OnIcon;
	private ImageView message2OffIcon;
	private ImageView message3OnIcon;
	private ImageView message3OffIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetworkTipsBar();
		// bindHeaderViews has an empty body, so all of the setup, including looking up the icons,
		// happens in checkNetworkTipsBar.
		bindHeaderViews();
	}

	private void bindHeaderViews() {
	}

	private void checkNetworkTipsBar() {
		activity = this;
		final Drawable titleBackground = null;
		initHeader(titleBackground);
		headerTitle.setText(R.string.set);

		headerLeft.setOnClickListener(this);

		message1OnIcon = (ImageView) findViewById(R.id.massage1_on_im);
		message1OffIcon = (ImageView) findViewById(R.id.massage1_off_im);
		message2OnIcon = (ImageView) findViewById(R.id.massage2_on_im);
		message2OffIcon = (ImageView) findViewById(R.id.massage2_off_im);
		message3OnIcon = (ImageView) findViewById(R.id.massage3_on_im);
		message3OffIcon = (ImageView) findViewById(R.id.massage3_off_im);

		message1OnIcon.setOnClickListener(this);
		message1OffIcon.setOnClickListener(this);
		message2OnIcon.setOnClickListener(this);
		message2OffIcon.setOnClickListener(this);
		message3OnIcon.setOnClickListener(this);
		message3OffIcon.setOnClickListener(this);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyMassageSetActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_my_massage_set;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left: {
			CommonUtils2.goBackWithAnimation(this);
			break;
		}

		// Tapping the on icon turns the setting off by swapping visibility, and the off case below
		// is its mirror. The same pattern repeats for pairs 2 and 3.
		case R.id.massage1_on_im:
			message1OnIcon.setVisibility(View.INVISIBLE);
			message1OffIcon.setVisibility(View.VISIBLE);
			break;
		case R.id.massage1_off_im:
			message1OnIcon.setVisibility(View.VISIBLE);
			message1OffIcon.setVisibility(View.INVISIBLE);
			break;
		case R.id.massage2_on_im:
			message2OnIcon.setVisibility(View.INVISIBLE);
			message2OffIcon.setVisibility(View.VISIBLE);
			break;
		case R.id.massage2_off_im:
			message2OnIcon.setVisibility(View.VISIBLE);
			message2OffIcon.setVisibility(View.INVISIBLE);
			break;
		case R.id.massage3_on_im:
			message3OnIcon.setVisibility(View.INVISIBLE);
			message3OffIcon.setVisibility(View.VISIBLE);
			break;
		case R.id.massage3_off_im:
			message3OnIcon.setVisibility(View.VISIBLE);
			message3OffIcon.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}

	}

}
