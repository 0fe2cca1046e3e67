/*
 * Lets the user change their password. Setup wires the header, the old and new password fields and
 * the OK button, and creates a loading dialog. An OK click checks that both fields hold non-blank
 * text, showing a toast for the first one that does not. Only then does it show the dialog and
 * send HttpGetRequestUser.changePwd with both strings and a ChangePwdCallback bound to this
 * activity.
 */
package com.cyrevo.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

public class MyChangePwdActivity extends MyBaseActivity implements
		View.OnClickListener {

	MyChangePwdActivity activity;
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private Button okButton;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		activity = this;
		final Drawable titleBackground = getResources().getDrawable(
				R.drawable.top_tj);
		initHeader(titleBackground);
		headerTitle.setText(R.string.set_change_pwd);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		// The right header button gets this listener but is hidden, and onClick has no case for
		// it.
		headerRight.setVisibility(View.GONE);

		oldPwdEdit = (EditText) findViewById(R.id.old_ed);
		newPwdEdit = (EditText) findViewById(R.id.new_ed);
		okButton = (Button) findViewById(R.id.ok_btn);

		okButton.setOnClickListener(this);
		loadingDialog = CommonUtils2.createUploadingDialog(activity);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyChangePwdActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_set_change_pwd;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left: {
			CommonUtils2.goBackWithAnimation(this);
			break;
		}
		case R.id.ok_btn:
			 checkNetworkTipsBar();
			break;
		default:
			break;
		}
	}

	private void checkNetworkTipsBar() {
		String oldPwd = oldPwdEdit.getText().toString();
		String newPwd = newPwdEdit.getText().toString();
		// The old password is checked first, so when both fields are blank only its toast appears.
		if (StringUtils.isBlank(oldPwd)) {
			CommonUtils2.showToast(activity, "请输入原密码");
		} else if (StringUtils.isBlank(newPwd)) {
			CommonUtils2.showToast(activity, "请输入新密码");
		} else {
			// Uses the dialog made once in bindHeaderViews, so that setup must have run before any
			// OK click.
			loadingDialog.show();
			HttpGetRequestUser
					.changePwd(activity, oldPwd, newPwd, new ChangePwdCallback(
							this));
		}
	}

}
