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
 * 权限选择Popup
 */
public class SelectPrivatesPopup extends PopupWindow {

	private Button privatesButton1;
	private Button privatesButton2;
	private Button privatesButton3;
	private Button privatesButton4;
	private Button privatesButton5;
	private Button privatesButton6;
	private Button privatesButton7;
	private View line1;// 分隔线
	private View line2;// 分隔线
	private View line3;// 分隔线
	private View line4;// 分隔线
	private View line5;// 分隔线
	private View line6;// 分隔线
	View contentView;

	/**
	 * privates may be null; the order of its entries and any duplicates make no difference.
	 */
	public SelectPrivatesPopup(Activity context, String[] privates,
			View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater
				.inflate(R.layout.popup_select_privates_dialog, null);

		privatesButton1 = (Button) contentView.findViewById(R.id.privates_btn1);
		privatesButton2 = (Button) contentView.findViewById(R.id.privates_btn2);
		privatesButton3 = (Button) contentView.findViewById(R.id.privates_btn3);
		privatesButton4 = (Button) contentView.findViewById(R.id.privates_btn4);
		privatesButton5 = (Button) contentView.findViewById(R.id.privates_btn5);
		privatesButton6 = (Button) contentView.findViewById(R.id.privates_btn6);
		privatesButton7 = (Button) contentView.findViewById(R.id.privates_btn7);

		line1 = contentView.findViewById(R.id.line1);
		line2 = contentView.findViewById(R.id.line2);
		line3 = contentView.findViewById(R.id.line3);
		line4 = contentView.findViewById(R.id.line4);
		line5 = contentView.findViewById(R.id.line5);
		line6 = contentView.findViewById(R.id.line6);

		// 根据传入的权限值来处理按钮
		if (privates != null) {

			// Each entry is checked on its own. Visibility is only ever set to VISIBLE here, so
			// every other view keeps the visibility the layout gives it.
			for (int i = 0; i < privates.length; i++) {
				// equals is called on the literals, so a null entry matches no branch and throws
				// nothing.
				if ("add".equals(privates[i]) || "edit".equals(privates[i])
						|| "reply".equals(privates[i])) {
					// 暂无
				} else if ("delete".equals(privates[i])) {

					// Example: {"add","delete"} shows button 4 and its divider line4;
					// {"add","top"} changes nothing.
					privatesButton4.setVisibility(View.VISIBLE);
					line4.setVisibility(View.VISIBLE);
				} else if ("replydelete".equals(privates[i])
						|| "digest".equals(privates[i])) {
					// 暂无
				} else if ("top".equals(privates[i])) {
					// 暂无
				}

			}
		}
		// Every button gets the same listener whether it is visible or not, so the listener must
		// tell them apart by the clicked view.
		privatesButton1.setOnClickListener(itemsOnClick);
		privatesButton2.setOnClickListener(itemsOnClick);
		privatesButton3.setOnClickListener(itemsOnClick);
		privatesButton4.setOnClickListener(itemsOnClick);
		privatesButton5.setOnClickListener(itemsOnClick);
		privatesButton6.setOnClickListener(itemsOnClick);
		privatesButton7.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimTop);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new SelectPrivatesTouchListener(
				this));
	}
}
