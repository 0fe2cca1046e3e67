/*
 * Lets the user name a new album and sends an add-album request for the owner given in the
 * launching intent. onCreate reads the "type" and "type_id" extras, builds the uploading dialog
 * and binds the header and radio group. The header's right button runs checkNetworkTipsBar, which
 * checks the name and passes the request to HttpGetRequestClub.albumAdd with an AlbumAddCallback.
 * start opens this screen for a result with request code 10061, the code
 * ClubAlbumActivity.onActivityResult checks before it reloads its list.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.LoadingDialog;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

/**
 * 机构添加相册界面
 * 
 */
public class ClubAddAlbumActivity extends MyBaseActivity implements
		OnClickListener, OnItemClickListener {

	private EditText albumNameEdit;
	Dialog loadingDialog;
	/**
	 * Starts at 1 and is passed as-is to albumAdd when the user submits.
	 */
	int selectedType = 1;
	private String albumType;
	private String typeId;
	Activity activity;
	private Context context2;
	private Resources resources;

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_add_album;
	}

	public void onTypeChanged(int index) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context2 = this;
		activity = this;

		Intent intent = getIntent();

		// Both extras are set by start and passed on unchanged to albumAdd, so a launch that omits
		// them sends nulls.
		albumType = intent.getStringExtra("type");
		typeId = intent.getStringExtra("type_id");

		loadingDialog = LoadingDialog.create(this, R.string.uploading_please_wait);
		// One dialog instance serves every submit, and ClubAddAlbumCancelListener, given this
		// activity, handles its cancellation.
		loadingDialog.setOnCancelListener(new ClubAddAlbumCancelListener(this));

		bindHeaderViews();
	}

	private void bindHeaderViews() {
		resources = getResources();

		Drawable ic = resources.getDrawable(R.drawable.top_wc);

		initHeader(ic);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.setText(R.string.add_ablum);

		albumNameEdit = (EditText) findViewById(R.id.album_name_ed);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(new AlbumRadioListener(this));
	}

	private RadioGroup radioGroup;

	/**
	 * 当相关的点击消息被触发时
	 */
	private void checkNetworkTipsBar() {
		String albumName = albumNameEdit.getText().toString();
		// A blank name shows a toast and returns before the dialog is shown, so no request is made
		// and no dialog is left open.
		if (StringUtils.isBlank(albumName)) {
			CommonUtils2.showToast(activity, "请输入相册名称");
			return;
		}
		loadingDialog.show();
		HttpGetRequestClub.albumAdd(activity, albumType, typeId, null, albumName,
				selectedType, new AlbumAddCallback(this, albumName));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.header_right:
			checkNetworkTipsBar();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	public static void start(Activity activtiy, String type, String typeId) {
		Intent intent = new Intent(activtiy, ClubAddAlbumActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("type_id", typeId);
		activtiy.startActivityForResult(intent, 10061);
		CommonUtils2.playTransition(activtiy, TransitionType.PUSH_LEFT);
	}

}
