/*
 * When the input gains focus, the face panel and image grid are hidden; losing focus changes
 * nothing. Hiding faceContainer also stops ExpressionClickListener from acting on taps.
 */
package com.cyrevo.ui;

import android.view.View;

/**
 * 输入框获得焦点时隐藏表情面板和图片列表。
 *
 */
class TaskReturnFocusListener implements View.OnFocusChangeListener {
	
	final TaskReturnActivity activity;
	
	TaskReturnFocusListener(TaskReturnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.faceContainer.setVisibility(View.GONE);
			activity.imageGrid.setVisibility(View.GONE);
		}
	}

}
