/*
 * Edits a club's finance switch and amount. It loads the club's details using the id from the
 * intent, then saves the chosen open state and the typed amount. The two images act as one toggle:
 * tapping one swaps their visibility and flips openState between "1" and "0". The header right
 * button sends clubEdit, and the callback classes handle both responses.
 */
package com.cyrevo.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

/**
 * 社团设置页面-财务开关。
 */
public class MemberSetUPActivity extends MyBaseActivity implements
		View.OnClickListener {

	MemberSetUPActivity activity;
	private String clubId;
	ImageView openImage;
	ImageView closeImage;
	EditText moneyEdit;
	Dialog loadingDialog;
	ClubDetailEntity club;
	private String money ="0";
	/**
	 * Sent as "1" if the user never taps either image.
	 */
	String openState ="1" ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindHeaderViews();
		// The dialog is created only after the load request has started; the save path shows it
		// later.
		loadingDialog = CommonUtils2.createUploadingDialog(activity);
	}

	private void bindHeaderViews() {
		showLoading();
		clubId = getIntent().getStringExtra("clubid");
		// When the id is blank no request is made, even though showLoading has already been
		// called.
		if (StringUtils.isNotBlank(clubId)) {
			//获取社团基本信息。
			HttpGetRequestClub.clubInfo(activity, clubId,
					new ClubDetailLoadCallback(this));
		}

	}

	private void checkNetworkTipsBar() {
		// The amount is read at save time, so the initial "0" is replaced by whatever the field
		// holds, even an empty string.
		money = moneyEdit.getText().toString();
		loadingDialog.show();
		// Sends the current openState together with the amount just read; ClubSaveCallback handles
		// the reply.
		HttpGetRequestClub.clubEdit(activity, clubId, openState, money,
				new ClubSaveCallback(this));
	}

	private void initViews() {

		activity = this;
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		headerTitle.setText(R.string.set);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);

		openImage = (ImageView) findViewById(R.id.is_nx_open_im);
		closeImage = (ImageView) findViewById(R.id.is_nx_close_im);
		moneyEdit = (EditText) findViewById(R.id.money_ed);
		
		openImage.setOnClickListener(this);
		closeImage.setOnClickListener(this);
	}

	public static void start(Activity activity, String clubId) {
		Intent intent = new Intent(activity, MemberSetUPActivity.class);
		intent.putExtra("clubid", clubId);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {

		return R.layout.activity_member_set_up;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.is_nx_open_im:
			// Tapping the open image hides it, shows the close image and sets the state to "0";
			// the next case reverses this.
			openImage.setVisibility(View.INVISIBLE);
			closeImage.setVisibility(View.VISIBLE);
			openState ="0";
			break;
		case R.id.is_nx_close_im:
			openImage.setVisibility(View.VISIBLE);
			closeImage.setVisibility(View.INVISIBLE);
			openState ="1";
			break;
		case R.id.header_right:
			checkNetworkTipsBar();
			break;
		default:
			break;
		}
	}
}
