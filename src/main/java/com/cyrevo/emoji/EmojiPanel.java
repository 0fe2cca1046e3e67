package com.cyrevo.emoji;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cyrevo.costom.view.MyViewPager;
import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.ExpressionPagerAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.chatuidemo.widget.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression panel of an input bar: two pages of expressions (ee_1..ee_20 and ee_21..ee_35,
 * each ending with a delete key) in a pager, with one dot per page in the index view. A tap hands
 * the expression, or the delete key, to the EmojiListener.
 */
public class EmojiPanel {

	/** Receives the panel's taps. */
	public interface EmojiListener {
		void onEmojiSelected(SpannableString emoji);

		void onEmojiDelete();
	}

	private final Activity activity;
	private final LinearLayout indexView;
	private EmojiListener listener;

	public EmojiPanel(Activity activity, MyViewPager viewPager, LinearLayout indexView) {
		this.activity = activity;
		this.indexView = indexView;
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 35; i++) {
			names.add("ee_" + i);
		}
		List<View> pages = new ArrayList<View>();
		pages.add(createPage(names.subList(0, 20)));
		pages.add(createPage(names.subList(20, names.size())));
		viewPager.setAdapter(new ExpressionPagerAdapter(pages));
		for (int i = 0; i < pages.size(); i++) {
			View dot = new View(activity);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(12, 12);
			lp.setMargins(6, 6, 6, 6);
			indexView.addView(dot, lp);
		}
		selectDot(0);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
	}

	public void setEmojiListener(EmojiListener listener) {
		this.listener = listener;
	}

	private void selectDot(int page) {
		for (int i = 0; i < indexView.getChildCount(); i++) {
			indexView.getChildAt(i).setBackgroundColor(i == page ? Color.DKGRAY : Color.LTGRAY);
		}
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
				if (listener == null) {
					return;
				}
				String name = adapter.getItem(position);
				if ("delete_expression".equals(name)) {
					listener.onEmojiDelete();
					return;
				}
				try {
					// SmileUtils holds each expression's text in a public static field of its name.
					String text = (String) SmileUtils.class.getField(name).get(null);
					listener.onEmojiSelected(new SpannableString(SmileUtils.getSmiledText(activity, text)));
				} catch (Exception e) {
				}
			}
		});
		return grid;
	}
}
