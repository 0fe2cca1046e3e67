/*
 * Feedback screen: onCreate builds the header with the right button hidden, finds the text field
 * and submit button, and prepares an uploading dialog. Pressing submit reads the text and, if it
 * is blank, shows a toast and stops. Otherwise it shows the dialog and sends the text to the
 * server. SuggestCallback later dismisses the dialog and, on success, closes the screen.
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

public class MySuggestActivity extends MyBaseActivity implements
		View.OnClickListener
{

        /**
         * Created once in bindHeaderViews and shared with SuggestCallback, which dismisses it on
         * both outcomes.
         */
        Dialog loadingDialog;
	MySuggestActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		bindHeaderViews();
	}

	private EditText suggestEdit;
       private Button submitBtn;
	
	private void bindHeaderViews()
	{
		activity = this;
		// The top_tj drawable is loaded but then replaced by null, so the header is built without
		// one.
		Drawable drawable = this.getResources().getDrawable(R.drawable.top_tj);
		
		drawable = null;
		initHeader(drawable);
		headerTitle.setText(R.string.my_support);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerRight.setVisibility(View.GONE);
		suggestEdit = (EditText) findViewById(R.id.old_ed);	
		submitBtn=(Button) findViewById(R.id.ok_btn);
		submitBtn.setOnClickListener(this);
     
        loadingDialog = CommonUtils2.createUploadingDialog(activity);
		
	}

	public static void start(Activity activity)
	{

		Intent intent = new Intent(activity, MySuggestActivity.class);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);

	}

	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_suggest;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.header_left:
				CommonUtils2.goBackWithAnimation(this);
				break;
			case R.id.ok_btn:
				checkNetworkTipsBar();
				break;

			default:
				break;
		}

	}
	
	 private void checkNetworkTipsBar()
	 {
	        // Input that StringUtils.isBlank rejects never reaches the server and never shows the
	        // dialog.
	        String suggest = suggestEdit.getText().toString();
	        	if (StringUtils.isBlank(suggest))
	        	{
	        		CommonUtils2.showToast(activity, "请输入意见反馈");
	        		 return;
	              }
		                 loadingDialog.show();
		                HttpGetRequestUser.getSuggest(activity, suggest,new SuggestCallback(this));
		
	 }
}
