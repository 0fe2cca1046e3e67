/*
 * Builds a full-screen popup with three buttons, all reporting to the caller's listener, which
 * must tell them apart by the clicked view. The background is black at alpha 0xB0, about 69%
 * opaque, and the popup uses the AnimBottom style. Any touch on the content view dismisses it
 * through SelectClubTouchListener. The constructor only builds the popup; the caller still has to
 * show it.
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
 * 吧选择Popup
 */
public class SelectClubPopup extends PopupWindow {

	private Button oneButton;
	private Button twoButton;
	private Button threeButton;
	private View contentView;

	public SelectClubPopup(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater.inflate(R.layout.popup_select_club_dialog, null);
		oneButton = (Button) contentView.findViewById(R.id.one_btn);// 进我的吧
		twoButton = (Button) contentView.findViewById(R.id.two_btn);// 进我的收藏论坛
		threeButton = (Button) contentView.findViewById(R.id.three_btn);// 进我的回复
		// 进我的吧
		oneButton.setOnClickListener(itemsOnClick);
		// 进我的收藏论坛
		twoButton.setOnClickListener(itemsOnClick);
		// 进我的回复
		threeButton.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener，触摸时销毁弹出框
		contentView.setOnTouchListener(new SelectClubTouchListener(this));

	}

}
