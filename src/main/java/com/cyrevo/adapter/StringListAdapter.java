/*
 * Shows a plain list of strings as text rows in the shared selection-row layout, with getItemAt as
 * the typed accessor behind getItem; setItems swaps the list and refreshes, getItems returns it.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;

import java.util.ArrayList;

/**
 * 字符串列表适配器
 * 
 */
public class StringListAdapter extends BaseAdapter {
    private Context context;// 运行上下文
	private ArrayList<String> items;// 字符串集合
	public StringListAdapter(Activity activity, ArrayList<String> items) {
		this.context = activity;
		this.items=items;
	}
    public Object getItem(int position){
        // Delegates to getItemAt so callers of the untyped BaseAdapter method get the same string.
        return getItemAt(position);
    }
	public int getCount() {
		// A null list shows nothing instead of failing.
		return items == null ? 0 : items.size();
	}

	public String getItemAt(int arg0) {
		return items.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder;
		// Only new rows are inflated; recycled ones bring their holder in the tag.
		if (convertView == null) {
			holder = new StringViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_select_school_items, null);
			holder.schoolTv = (TextView) convertView
					.findViewById(R.id.school_tv);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder) convertView.getTag();
		}

		String entity = items.get(position);
		holder.schoolTv.setText(entity);
		return convertView;
	}
    /**
     * 设置字符串集合
     */
	public void setItems(ArrayList<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the list reference the adapter holds.
	 */
	public ArrayList<String> getItems() {
		return items;
	}
	class StringViewHolder {
		public TextView schoolTv;
	}
}
