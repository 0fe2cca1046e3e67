/*
 * Settings screen: the header back button and six text rows all route to onClick. From there it
 * opens the account, message and about screens, runs a version check, asks before clearing image
 * caches, or logs out. The version check hands off to VersionCheckCallback, and the cache prompt
 * hands off to CancelClickListener and ClearCacheClickListener; all three reach back through the
 * package-visible activity and dialog fields.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class MySetingActivity extends MyBaseActivity implements
		View.OnClickListener
{
	/**
	 * Set by checkNetworkTipsBar. Both cache-dialog listeners dismiss through this field, so it
	 * must point at the dialog that is showing.
	 */
	PopupInquiryDialog dialog;
	/**
	 * Self-reference assigned in initViews4 and passed as the Context for screen starts and server
	 * requests; the callbacks and listeners read it too.
	 */
	MySetingActivity activity;
	private ImageView logoImage;
	private TextView accountSetTv, massageHintTv,aboutWxTv, clearCacheTv,loginOutTv, updateVersionTv;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	initViews4();
              initExtras();
		
	}

	private void initExtras()
	{
		
	}

	private TextView titleText,subtitleText;
	private ImageView iconImage,avatarImage,arrowImage;
	private EditText nameEdit, passwordEdit,codeEdit;
	private Drawable normalDrawable, selectedDrawable;
	private boolean enabled;
	
	/**
	 * Assigns the self-reference before anything else because the click handler and callbacks read
	 * it; the header is built with a null drawable.
	 */
	private void initViews4()
	{
		activity = this;
		Drawable drawable = null;
		initHeader(drawable);
		headerTitle.setText(R.string.set);
		headerLeft.setOnClickListener(this);
		
		accountSetTv=(TextView) findViewById(R.id.my_account_set_tv);
		massageHintTv=(TextView) findViewById(R.id.my_massage_hint_tv);
		aboutWxTv=(TextView) findViewById(R.id.my_about_wx_tv);
		clearCacheTv=(TextView) findViewById(R.id.my_clear_cache_tv);
		loginOutTv=(TextView) findViewById(R.id.my_login_out_tv);
		updateVersionTv=(TextView) findViewById(R.id.my_update_version_tv);

		
		accountSetTv.setOnClickListener(this);
		massageHintTv.setOnClickListener(this);
		aboutWxTv.setOnClickListener(this);
		clearCacheTv.setOnClickListener(this);
		loginOutTv.setOnClickListener(this);
		updateVersionTv.setOnClickListener(this);
		
	}

	
	
	public static void start(Activity activity)
	{

		Intent intent = new Intent(activity, MySetingActivity.class);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);

	}

	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_my_seting;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;
				case R.id.my_account_set_tv:
				MyChangePwdActivity.start(activity);
				break;
			case R.id.my_massage_hint_tv:
				MyMassageSetActivity.start(activity);
				break;
				case R.id.my_update_version_tv:
				// Starts the version check, whose reply is handled by VersionCheckCallback.
				bindHeaderViews();

				break;
			case R.id.my_about_wx_tv:
				MyAboutUsActivity.start(activity);
				break;
			case R.id.my_clear_cache_tv:
				// Only shows a confirmation; the caches are cleared later, by the positive
				// button's listener.
				checkNetworkTipsBar();
				break;
			// The server is asked to end the session first.
			// Logout order: the flag is cleared before MainActivity starts, then the chat session
			// is closed, then change_main_state is broadcast with index 6.
			case R.id.my_login_out_tv:
				HttpGetRequestUser.loginOut(activity, new LogoutCallback());
				AppPreferences.setFlag(activity,false);
				MainActivity.start(activity);
				EMChatManager.getInstance().logout();
				initViews();
				break;
	

			default:
				break;
		}

	}

	/**
	 * Reads the installed version code and sends it to the server along with an empty string.
	 * VersionCheckCallback offers an update only when the reply carries a load path.
	 */
	public void bindHeaderViews()
	{
		int versionCode = CommonUtils2.getVersionCode((Context) this);
		HttpGetRequestClub.getVersion(activity, versionCode, "",
				new VersionCheckCallback(this));
	}

	/**
	 * The dialog is built on the inherited context. Its cancel and OK buttons get
	 * CancelClickListener and ClearCacheClickListener, each holding this activity.
	 */
	void checkNetworkTipsBar()
	{
		dialog = new PopupInquiryDialog.Builder(context).setTitle(R.string.tishi)
				 .setMessage(R.string.delete_hint2).setNegativeButton(R.string.cancel,new CancelClickListener(this))
				.setPositiveButton(R.string.ok, new ClearCacheClickListener(this)).create();
		
		dialog.show();
	}

	
	/**
	 * Also the last logout step; receivers of change_main_state get index 6 as an int extra.
	 */
	public void initViews()
	{
		Intent intent = new Intent("change_main_state");
		intent.putExtra("index", 6);
		sendBroadcast(intent);
	}
	
}
