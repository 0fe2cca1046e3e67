/*
 * Lists tasks as rows of name and formatted date, reusing row views through a tag-held holder;
 * getTaskAt gives typed access, and setTasks replaces the list and refreshes.
 */
package com.cyrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.TaskEntity;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class TaskAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TaskEntity> tasks;
	private boolean isMyTasks;

	public TaskAdapter(ArrayList<TaskEntity> tasks, Context context,
			boolean isMyTasks) {
		this.tasks = tasks;
		this.context = context;
		this.isMyTasks = isMyTasks;
	}

	public int getCount() {
		// A null list counts as empty.
		return tasks == null ? 0 : tasks.size();
	}

	public Object getItem(int arg0) {
		// Routes the untyped BaseAdapter lookup through getTaskAt.
		return getTaskAt(arg0);
	}

	public TaskEntity getTaskAt(int arg0) {
		return tasks.get(arg0);
	}

	public long getItemId(int arg0) {
		// Position doubles as id.
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		// Layout inflation and view lookups run only for a fresh row.
		if (convertView == null) {
			holder = new TaskViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_business_my_items, null);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}
		TaskEntity entity = tasks.get(position);
		holder.nameTv.setText(entity.getTaskname());
		// The task time goes through TimeUtils.formatDate before display.
		holder.timeTv.setText(TimeUtils.formatDate(entity.getTasktime()));
		return convertView;
	}

	/**
	 * Replaces the list reference and redraws; passing null empties the list.
	 */
	public void setTasks(ArrayList<TaskEntity> tasks) {
		this.tasks = tasks;
		notifyDataSetChanged();
	}

	class TaskViewHolder {
		public TextView nameTv;
		public TextView timeTv;
	}
}
