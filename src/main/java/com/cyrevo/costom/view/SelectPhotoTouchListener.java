/*
 * Dismisses the photo popup only when a touch ends above the top edge of its pop_layout panel,
 * comparing the event's y with that view's top. Every event is consumed.
 */
package com.cyrevo.costom.view;

import android.view.MotionEvent;
import android.view.View;

import com.jalterio.cn.R;

class SelectPhotoTouchListener implements View.OnTouchListener {
	final SelectPhotoPopup popup;

	SelectPhotoTouchListener(SelectPhotoPopup selectphotopopup) {
		popup = selectphotopopup;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// 获取下拉列表的，顶部位置
		int top = popup.contentView.findViewById(R.id.pop_layout).getTop();
		// 获取手指的坐标
		int y = (int) paramMotionEvent.getY();
		// Example: with top 800, lifting at y 300 dismisses; lifting at y 900, or any down or move
		// event, does not.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP && y < top) {

			popup.dismiss();
		}
		return true;
	}
}
