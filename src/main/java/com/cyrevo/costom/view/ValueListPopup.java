/*
 * Builds a full-screen popup that lists ValueEntity values through ValueListAdapter and sends row
 * clicks, by position, to the caller's listener. It has a fully transparent background and no
 * animation style. Any touch on the content view dismisses it through ValueListTouchListener.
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
import com.cyrevo.entity.ValueEntity;

import java.util.ArrayList;

/**
 * 值列表选择Popup
 */
public class ValueListPopup extends PopupWindow {

	private ListView listView;// 列表
	private View contentView;

	public ValueListPopup(Activity context, AdapterView.OnItemClickListener itemsOnItemClick,
			final ArrayList<ValueEntity> items) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater.inflate(R.layout.popup_down_itmes_dialog2, null);
		listView = (ListView) contentView.findViewById(R.id.list);

		listView.setOnItemClickListener(itemsOnItemClick);

		// The adapter holds the caller's list directly, so click positions index the same list the
		// caller kept.
		ValueListAdapter adapter = new ValueListAdapter(this, context, items);
		listView.setAdapter(adapter);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new ColorDrawable(0));
		// contentView添加OnTouchListener，触摸时销毁弹出框
		contentView.setOnTouchListener(new ValueListTouchListener(this));
	}
}
