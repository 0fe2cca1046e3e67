package com.cyrevo.costom.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.ValueEntity;

import java.util.ArrayList;

/**
 * Adapter that shows each ValueEntity's getValue text as one row, in the gray4 colour resource. It
 * inflates a new list_popup_down_items view per call. getItem returns null and every id is 0, so
 * click handlers must index the list themselves.
 */
class ValueListAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList items;
	final ValueListPopup popup;

	ValueListAdapter(ValueListPopup valuelistpopup, Activity activity1,
			ArrayList arraylist) {
		popup = valuelistpopup;
		activity = activity1;
		// The caller's list reference is stored as given; every element must be a ValueEntity, or
		// the cast in getView fails.
		items = arraylist;
	}

	@Override
	public int getCount() {
		// The row count is read live from the list's size.
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view1, ViewGroup viewgroup) {
		// A new row view is inflated on every call; the view1 passed in for reuse is ignored.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.list_popup_down_items, null);
		TextView textView = (TextView) view.findViewById(R.id.one_tv);
		textView.setText(((ValueEntity) items.get(i)).getValue());
		textView.setTextColor(activity.getResources().getColor(R.color.gray4));
		return view;
	}
}
