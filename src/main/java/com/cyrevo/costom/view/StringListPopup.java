/*
 * Builds a full-screen popup that lists strings through StringListAdapter and sends row clicks, by
 * position, to the caller's listener. It uses a transparent background and the AnimTop style. Any
 * touch on the content view dismisses it through StringListTouchListener. notifyItemsChanged
 * refreshes the rows after the caller edits the list it passed in.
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

import java.util.ArrayList;

/**
 * 字符串列表选择Popup
 */
public class StringListPopup extends PopupWindow {

	private ListView listView;
	private View contentView;

	public StringListPopup(Activity context,
			AdapterView.OnItemClickListener itemsOnItemClick, final ArrayList<String> items) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		contentView = inflater.inflate(R.layout.popup_down_itmes_dialog, null);
		listView = (ListView) contentView.findViewById(R.id.list);

		listView.setOnItemClickListener(itemsOnItemClick);

		// The adapter keeps the same list object the caller passed, which is what lets
		// notifyItemsChanged show in-place edits.
		StringListAdapter adapter = new StringListAdapter(this, context, items);
		listView.setAdapter(adapter);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimTop);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener，触摸时销毁弹出框
		contentView.setOnTouchListener(new StringListTouchListener(this));

	}

	/** Shows the items again after their owner changed the list in place. */
	public void notifyItemsChanged() {
		((StringListAdapter) listView.getAdapter()).notifyDataSetChanged();
	}
}
