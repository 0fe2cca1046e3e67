/*
 * Binds tasks into list_business_list_items rows showing formatted task time, task name, the task
 * user's uname, and an image shown for one status value. getView reuses a recycled row's holder
 * from its tag, and rows have no listeners. setTasks replaces the list and addTasks appends to it,
 * and both refresh the view.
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
import com.cyrevo.entity.TaskEntity;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class TaskListAdapter extends BaseAdapter {
	private ArrayList<TaskEntity> mTasks;
	private Context mContext;
	
	public TaskListAdapter(ArrayList<TaskEntity> list, Context context){
		mTasks = list;
		mContext = context;
	}
	
	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mTasks == null?0:mTasks.size();
	}
	public TaskEntity getEntity(int position){
		return mTasks.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		// A new row is inflated only when there is none to recycle; its child views are cached
		// once in a holder on the row tag.
		if(convertView==null){
			holder = new TaskViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_business_list_items, null);
			holder.timeText = (TextView)convertView.findViewById(R.id.tasktime_tv);
			holder.taskText = (TextView)convertView.findViewById(R.id.task_tv);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
			holder.fishImage = (ImageView)convertView.findViewById(R.id.isfish_im);
			convertView.setTag(holder);
		}else{
			holder = (TaskViewHolder)convertView.getTag();
		}
		
		TaskEntity entity = mTasks.get(position);
		
		holder.timeText.setText(TimeUtils.formatTaskTime(entity.getTasktime()));
		holder.taskText.setText(entity.getTaskname());
		// getTaskuid is used without a null check, so each task must carry that user object.
		holder.nameText.setText(entity.getTaskuid().getUname());
		
		// A taskstatic of exactly 10 shows the isfish image; any other value removes it with GONE,
		// freeing its space.
		if(10==entity.getTaskstatic()){
			holder.fishImage.setVisibility(View.VISIBLE);
		}else{
			holder.fishImage.setVisibility(View.GONE);
		}
		return convertView;
	}
	public void setTasks(ArrayList<TaskEntity> list){
		mTasks = list;
		notifyDataSetChanged();
	}
	public ArrayList<TaskEntity> getTasks(){
			return mTasks;
	}
	/**
	 * Appends in place, so mTasks must be non-null; getTasks returns this same list object.
	 */
	public void addTasks(ArrayList<TaskEntity> list){
		mTasks.addAll(list);
		notifyDataSetChanged();
	}
	class TaskViewHolder{
		public TextView timeText;
		public TextView nameText;
		public TextView taskText;
		public ImageView fishImage;
	}

}
