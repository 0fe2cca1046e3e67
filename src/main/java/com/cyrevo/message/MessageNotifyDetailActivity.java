/*
 * Shows one notice passed in the data extra and lets the user send a text reply to it. On create
 * the views are found first; then, when the data extra is present, the notice text is shown and a
 * noticeSets request goes out for its message id. A non-blank reply is sent with noticeReply
 * behind a progress dialog that NoticeReplyCallback dismisses. Leaving by back returns RESULT_OK
 * with the row position to the list that started this screen.
 */
package com.cyrevo.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

public class MessageNotifyDetailActivity extends MyBaseActivity implements View.OnClickListener {

	private TextView contentText;
	private EditText reasonInput;
	private Button submitButton;
	
	MessageNotifyDetailActivity activity;
	/**
	 * Package-visible so NoticeReplyCallback can dismiss it in either outcome.
	 */
	Dialog progressDialog;
	
	private MessageEntity notice;
	private String messageId,noticeId;
	
	/**
	 * Row index in the caller's list, -1 if the extra is missing; sent back from onBackPressed.
	 */
	private int position;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first, because bindHeaderViews writes into contentText, which this call looks up.
		checkNetworkTipsBar();
		bindHeaderViews();
	}

	private void bindHeaderViews() {
		if(getIntent().hasExtra("data")){
			notice = (MessageEntity) getIntent().getSerializableExtra("data");
			position = getIntent().getIntExtra("position", -1);
			if(notice!=null&&!"".equals(notice)){
				contentText.setText(notice.getCon());
				noticeId = notice.getNoticeid();
				messageId = notice.getId();
			}
			
			// Its outcome goes to NoticeSetCallback, which leaves the screen unchanged.
			HttpGetRequestClub.noticeSets(activity, messageId, 1, "", new NoticeSetCallback(this));
		}
	}

	private void checkNetworkTipsBar() {
		activity = this;
		CommonUtils2.hideKeyboard(activity);
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		headerTitle.setText(R.string.notifys);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		contentText = (TextView) findViewById(R.id.con_tv);
		reasonInput = (EditText) findViewById(R.id.reason_ed);
		submitButton = (Button) findViewById(R.id.leave_btn);
		submitButton.setOnClickListener(this);
		
		progressDialog = CommonUtils2.createUploadingDialog(activity);
	}
	
	public static void start(Activity activity, MessageEntity notice, int position){
		Intent intent = new Intent(activity, MessageNotifyDetailActivity.class);
		intent.putExtra("data", notice);
		intent.putExtra("position", position);
		// Started for a result with code 60001, which MessageClubListActivity.onActivityResult
		// checks.
		activity.startActivityForResult(intent, 60001);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
	
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_message_notify_detail;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.header_left:
			onBackPressed();
			break;
		case R.id.header_right:
		// The header's right button and the leave button both go through the same submit path.
		case R.id.leave_btn:
			initViews();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Reuses the launching intent, so the result also carries the original data extra
		// alongside the position.
		Intent intent = getIntent();
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	// Sends the entered reply for this notice.
	private void initViews() {
		String reason = reasonInput.getText().toString();
		// Blank input only shows a toast; no dialog is shown and nothing is sent.
		if(StringUtils.isBlank(reason)){
			CommonUtils2.showToast(activity, "请输入内容！");
		}else{
			progressDialog.show();
			HttpGetRequestClub.noticeReply(activity, messageId, 0, reason, new NoticeReplyCallback(this));
		}
	}

}
