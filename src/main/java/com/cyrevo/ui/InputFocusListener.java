/*
 * When the comment field gains focus, hides faceLayout and the shared photoLayout; losing focus
 * changes nothing.
 */
package com.cyrevo.ui;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
	final CommentDetailActivity detailActivity;
	
	InputFocusListener(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			detailActivity.faceLayout.setVisibility(View.GONE);
			CommentDetailActivity.photoLayout.setVisibility(View.GONE);
		}

	}

}
