/*
 * Adapter that shows each string of items as one row, inflating a new list_popup_select_items view
 * per call and setting its one_tv text. getItem returns null and every id is 0, so click handlers
 * must use the position to index the array.
 */
package com.cyrevo.costom.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;

class StringArrayAdapter extends BaseAdapter {
	private final Activity activity;
	private final String[] items;
	final StringArrayPopup popup;

	StringArrayAdapter(StringArrayPopup stringarraypopup,
			Activity activity1, String[] s) {
		popup = stringarraypopup;
		activity = activity1;
		items = s;
	}

	@Override
	public int getCount() {
		// items must be non-null; its length is the row count, and an empty array shows no rows.
		return items.length;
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
				R.layout.list_popup_select_items, null);
		((TextView) view.findViewById(R.id.one_tv)).setText(items[i]);
		return view;
	}
}
