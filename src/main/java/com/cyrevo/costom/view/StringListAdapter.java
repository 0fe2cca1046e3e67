package com.cyrevo.costom.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;

import java.util.ArrayList;

/**
 * Adapter that shows each element of a raw list as one row, inflating a new list_popup_down_items
 * view per call and casting the element to String for its one_tv text. getItem returns null and
 * every id is 0.
 */
class StringListAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList items;
	final StringListPopup popup;

	StringListAdapter(StringListPopup stringlistpopup, Activity activity1,
			ArrayList arraylist) {
		popup = stringlistpopup;
		activity = activity1;
		// The caller's list reference is stored as given, so later changes to that list show up
		// after a refresh.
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
		((TextView) view.findViewById(R.id.one_tv)).setText((String) items
				.get(i));
		return view;
	}
}
