/*
 * Supplies rows from the list_business_list_items layout. A row is inflated and its views cached
 * in a ViewHolder only when no recycled view is offered. The item list is read only by getItem,
 * and the number of rows does not depend on it.
 */
package com.cyrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.cn.R;

import java.util.List;

public class BusinessListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	public BusinessListAdapter(List<String> items, Context context) {
		this.items = items;
		this.context = context;
	}

	public int getCount() {
		return 20;
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup p) {
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_business_list_items, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tasktime_tv);
			viewHolder.taskView = (TextView) convertView.findViewById(R.id.task_tv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.isfish_im);

			// Hidden only when the row is first inflated; recycled rows keep this state because
			// nothing later makes these views visible again.
			viewHolder.stateIcon.setVisibility(View.GONE);
			viewHolder.nameView.setVisibility(View.GONE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	class ViewHolder {
		public TextView timeView;
		public TextView taskView;
		public TextView nameView;
		public ImageView stateIcon;
	}
}
