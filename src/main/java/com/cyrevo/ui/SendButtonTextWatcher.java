/*
 * Keeps the comment send button in step with the input. Non-empty text makes it clickable with the
 * blue rounded background, and empty text makes it unclickable with the plain input background.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jalterio.cn.R;

class SendButtonTextWatcher implements TextWatcher {
	final CommentDetailActivity detailActivity;
	
	SendButtonTextWatcher(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	@SuppressLint("NewApi")
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// TextUtils.isEmpty counts whitespace as content, so a single space enables sending.
		// setBackground is an API 16 method, hence the NewApi suppression. Only onTextChanged
		// acts.
		if (!TextUtils.isEmpty(s)) {
			detailActivity.sendBtn.setClickable(true);
			detailActivity.sendBtn.setTextColor(detailActivity.getResources().getColor(
					R.color.black2));
			detailActivity.sendBtn.setBackground(detailActivity.getResources().getDrawable(R.drawable.radius_input_blue));
		} else {
			detailActivity.sendBtn.setClickable(false);
			detailActivity.sendBtn.setTextColor(detailActivity.getResources().getColor(
					R.color.black2));
			detailActivity.sendBtn.setBackground(detailActivity.getResources().getDrawable(R.drawable.radius_input_bg));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
