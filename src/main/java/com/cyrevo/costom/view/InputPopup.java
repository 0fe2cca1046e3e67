/*
 * Builds a wrap-content popup with one text field and an OK button whose clicks go to the caller's
 * listener, on a fully transparent background. Any touch on the content view dismisses it through
 * InputPopupTouchListener. The field is also published through the static inputEdit.
 * setInputAndOkText refills the field and the button label, with fallbacks for null.
 */
package com.cyrevo.costom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalterio.cn.R;

/**
 * 输入对话框
 */
public class InputPopup extends PopupWindow {

	/**
	 * Kept so setInputAndOkText can load the default button label.
	 */
	private Activity activity;
	private Button okButton;
	private View contentView;
	private EditText ownInputEdit;
	/**
	 * Static and shared: each new InputPopup overwrites it, so it always points to the most
	 * recently built popup's field.
	 */
	public static EditText inputEdit;

	public InputPopup(Activity context, View.OnClickListener itemsOnClick,final String title,final String okText) {
		super(context);
		activity = context;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater.inflate(R.layout.popup_input_dialog, null);
		ownInputEdit = (EditText) contentView.findViewById(R.id.input_ed);
		inputEdit = ownInputEdit;
		okButton = (Button) contentView.findViewById(R.id.ok_btn);// 确定
		// 确定
		okButton.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener，触摸时销毁弹出框
		contentView.setOnTouchListener(new InputPopupTouchListener(this));
	}

	/**
	 * Returns the input field of this InputPopup.
	 */
	public EditText getInputEdit() {
		// Returns this popup's own field, which stays correct even after a newer popup has
		// replaced inputEdit.
		return ownInputEdit;
	}

	/**
	 * Null inputText clears the field to ""; null okText uses the R.string.ok resource, so the
	 * label never keeps an old value.
	 */
	public void setInputAndOkText(String inputText,String okText) {
		if(inputText!=null){
			ownInputEdit.setText(inputText);	
		}else{
			ownInputEdit.setText("");	
		}
		if(okText!=null)
		{
			okButton.setText(okText);
		}
		else
		{
			okButton.setText(activity.getString(R.string.ok));	
		}
	}
}
