/*
 * Binds notifications into list_notify_list_items rows showing content text, a read count next to
 * a sent count, and a formatted send time. Rows have no listeners; getView only reuses a recycled
 * row's holder from the row tag and fills it. setNotifies replaces the list and addNotifies
 * appends to it, and both refresh the view.
 */
package com.cyrevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.NotifyEntity;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class NotifyListAdapter extends BaseAdapter {
	private ArrayList<NotifyEntity> mNotifies;
	private Context mContext;
	
	public NotifyListAdapter(ArrayList<NotifyEntity> list, Context context){
		mNotifies = list;
		mContext = context;
	}
	
	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mNotifies == null?0:mNotifies.size();
	}
	public NotifyEntity getEntity(int position){
		return mNotifies.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotifyViewHolder holder;
		if(convertView==null){
			holder = new NotifyViewHolder();
			// Inflating with a null parent means the row's layout params come from the list when
			// it is attached.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_notify_list_items, null);
			holder.num1Text = (TextView)convertView.findViewById(R.id.num1_tv);
			holder.num2Text = (TextView)convertView.findViewById(R.id.num2_tv);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
			holder.timeText = (TextView)convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		}else{
			holder = (NotifyViewHolder)convertView.getTag();
		}
		NotifyEntity entity = mNotifies.get(position);
		holder.nameText.setText(entity.getCon());
		// The two counts sit in separate views and read as a fraction, e.g. read 5 of 12 sent
		// shows "5" and "/12".
		holder.num1Text.setText(entity.getReadnum()+"");
		holder.num2Text.setText("/"+entity.getSendnums());
		holder.timeText.setText(TimeUtils.formatSendTime(entity.getSendtime()));
		return convertView;
	}
	
	class NotifyViewHolder {
		public TextView num1Text;
		public TextView num2Text;
		public TextView nameText;
		public TextView timeText;
	}
	public void setNotifies(ArrayList<NotifyEntity> list){
		mNotifies = list;
		notifyDataSetChanged();
	}
	/**
	 * Appends in place, so the list must already be non-null. getNotifies hands out this same list
	 * object, not a copy.
	 */
	public void addNotifies(ArrayList<NotifyEntity> list){
		mNotifies.addAll(list);
		notifyDataSetChanged();
	}
	public ArrayList<NotifyEntity> getNotifies(){
		return mNotifies;
	}
}
