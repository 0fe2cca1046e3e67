/*
 * Builds a full-screen popup that lists the given strings through StringArrayAdapter and sends row
 * clicks to the caller's item listener. The background is black at alpha 0x80, about half opaque,
 * and no animation style is set. Any touch on the content view dismisses the popup through
 * StringArrayTouchListener.
 */
package com.cyrevo.costom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalterio.cn.R;

/**
 * 字符串数组选择Popup
 */
public class StringArrayPopup extends PopupWindow {

	private ListView listView;
	private View contentView;

	public StringArrayPopup(Activity context,
			AdapterView.OnItemClickListener itemsOnItemClick, final String[] items) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater
				.inflate(R.layout.popup_select_itmes_dialog, null);
		listView = (ListView) contentView.findViewById(R.id.list);

		// The listener gets the clicked position; since the adapter's getItem returns null, the
		// caller maps that position back into items.
		listView.setOnItemClickListener(itemsOnItemClick);

		// The adapter holds the same items array, not a copy, so rows always show its current
		// contents.
		StringArrayAdapter adapter = new StringArrayAdapter(this, context,
				items);
		listView.setAdapter(adapter);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener，触摸时销毁弹出框
		contentView.setOnTouchListener(new StringArrayTouchListener(this));
	}
}
