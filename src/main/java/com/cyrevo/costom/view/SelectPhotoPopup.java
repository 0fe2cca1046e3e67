/*
 * Builds a full-width, wrap-content-height popup whose photo and album buttons report to the
 * caller's listener. It uses a black background at alpha 0xB0 and the AnimBottom style. Touches go
 * to SelectPhotoTouchListener, which dismisses the popup only when a finger lifts above the
 * pop_layout panel. That is why contentView is shared inside the package.
 */
package com.cyrevo.costom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalterio.cn.R;

/**
 * 图片选择Popup
 */
public class SelectPhotoPopup extends PopupWindow {

	private Button takePhotoButton;
	private Button selectPhotoButton;
	private Button cancelButton;
	/**
	 * Package-private so SelectPhotoTouchListener can find pop_layout through it.
	 */
	View contentView;

	public SelectPhotoPopup(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater
				.inflate(R.layout.popup_select_photo_dialog, null);
		// The take-photo and album buttons reach the caller only through itemsOnClick, which must
		// tell them apart by the clicked view.
		takePhotoButton = (Button) contentView.findViewById(R.id.take_photo_btn);// 照片
		selectPhotoButton = (Button) contentView
				.findViewById(R.id.select_photo_btn);// 相册
		cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);// 取消
		// 取消
		cancelButton.setOnClickListener(new SelectPhotoCancelClickListener(this));

		// 照片
		takePhotoButton.setOnClickListener(itemsOnClick);
		// 相册
		selectPhotoButton.setOnClickListener(itemsOnClick);
		// 取消
		cancelButton.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new SelectPhotoTouchListener(this));

	}
}
