/*
 * Builds a full-screen popup holding a text field prefilled with a club name and two buttons, both
 * wired to the caller's click listener. The third button is hidden when the name is null, and the
 * same rule is applied again when setInputText refills the popup for reuse. The constructor
 * focuses the field and asks for the soft keyboard. A touch anywhere on the content view dismisses
 * the popup through AddClubTouchListener. The background is black at alpha 0xB0, about 69% opaque.
 */
package com.cyrevo.costom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalterio.cn.R;

/**
 * 添加吧Popup
 */
public class AddClubPopup extends PopupWindow {

	private EditText editText;
	private Button twoButton;
	private Button threeButton;
	private View contentView;
	private View popupLayout;

	/**
	 * Both buttons report to itemsOnClick, so that listener must tell them apart by the clicked
	 * view; club is the starting text.
	 */
	public AddClubPopup(Activity context, View.OnClickListener itemsOnClick,
			String club) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater.inflate(R.layout.popup_add_club_dialog, null);
		// 点击外边消失
		this.setFocusable(true);
		popupLayout = contentView.findViewById(R.id.pop_layout);

		editText = (EditText) contentView.findViewById(R.id.one_btn);// 输入吧名称
		twoButton = (Button) contentView.findViewById(R.id.two_btn);// 创建
		threeButton = (Button) contentView.findViewById(R.id.three_btn);// 删除

		// 设置输入框内容
		editText.setText(club);

		// 添加
		twoButton.setOnClickListener(itemsOnClick);
		// 删除
		threeButton.setOnClickListener(itemsOnClick);

		// With no club, the third button is set GONE, which also frees its space in the layout.
		if (club == null) {
			threeButton.setVisibility(View.GONE);
		}
		// showSoftInput acts on a focused view, so the field is made focusable in touch mode and
		// focused before the keyboard is requested.
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

		// 监听退出
		contentView.setOnClickListener(new AddClubDismissClickListener(this));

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
		contentView.setOnTouchListener(new AddClubTouchListener(this));

	}

	/**
	 * Callers read the entered name through this field.
	 */
	public EditText getEditText() {
		return editText;
	}

	/**
	 * A non-null club fills the field and shows the third button; null empties the field and hides
	 * that button, as the constructor does.
	 */
	public void setInputText(String club) {
		if (club != null) {
			editText.setText(club);
			threeButton.setVisibility(View.VISIBLE);
		} else {
			editText.setText("");
			threeButton.setVisibility(View.GONE);
		}
	}

}
