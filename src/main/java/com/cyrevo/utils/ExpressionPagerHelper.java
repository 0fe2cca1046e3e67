package com.cyrevo.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.ExpressionPagerAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.cyrevo.ablum.CirclePageIndicator;
import com.cyrevo.costom.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The smiley panel of an input bar: two pages of expressions (ee_1..ee_20 and ee_21..ee_35, each
 * ending with a delete key) in a pager with its indicator. A tap, while the panel is shown,
 * inserts the expression into the EditText or deletes the character or expression before the
 * cursor.
 */
public class ExpressionPagerHelper {

	private final Activity activity;
	private final MyViewPager viewPager;
	private final CirclePageIndicator indicator;
	private final EditText editText;
	private final View panel;

	public ExpressionPagerHelper(Activity activity, MyViewPager viewPager,
			CirclePageIndicator indicator, EditText editText, View panel) {
		this.activity = activity;
		this.viewPager = viewPager;
		this.indicator = indicator;
		this.editText = editText;
		this.panel = panel;
	}

	public void setupViewPager() {
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 35; i++) {
			names.add("ee_" + i);
		}
		List<View> pages = new ArrayList<View>();
		pages.add(createPage(names.subList(0, 20)));
		pages.add(createPage(names.subList(20, names.size())));
		viewPager.setAdapter(new ExpressionPagerAdapter(pages));
		indicator.setViewPager(viewPager);
		indicator.setSnap(true);
	}

	private View createPage(List<String> names) {
		List<String> list = new ArrayList<String>(names);
		list.add("delete_expression");
		final ExpressionAdapter adapter = new ExpressionAdapter(activity, 1, list);
		ExpandGridView grid = new ExpandGridView(activity);
		grid.setNumColumns(7);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (panel.getVisibility() == View.VISIBLE) {
					select(adapter.getItem(position));
				}
			}
		});
		return grid;
	}

	private void select(String name) {
		if (!"delete_expression".equals(name)) {
			try {
				// SmileUtils holds each expression's text in a public static field of its name.
				String text = (String) SmileUtils.class.getField(name).get(null);
				editText.append(SmileUtils.getSmiledText(activity, text));
			} catch (Exception e) {
			}
			return;
		}
		int end = editText.getSelectionStart();
		if (TextUtils.isEmpty(editText.getText()) || end <= 0) {
			return;
		}
		String before = editText.getText().toString().substring(0, end);
		int start = before.lastIndexOf("[");
		if (start != -1 && SmileUtils.containsKey(before.substring(start))) {
			editText.getEditableText().delete(start, end);
		} else {
			editText.getEditableText().delete(end - 1, end);
		}
	}
}
