/*
 * Binds people into list_sigle_items rows showing each person's desc text and formatted add time.
 * getView reuses the holder kept on a recycled row's tag, and rows have no listeners. setPersons
 * replaces the list and refreshes, and a null list shows as empty.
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
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class SchoolListAdapter extends BaseAdapter{
	private ArrayList<PersonEntity> mPersons;
	private Context mContext;
	public SchoolListAdapter(Activity context,ArrayList<PersonEntity> list ){
		mContext = context;
		mPersons = list;
	}
	@Override
	public int getCount() {
		return mPersons==null?0:mPersons.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount this reads the list directly, so it only works while the list is
		// non-null and the position is in range.
		return mPersons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolViewHolder holder;
		if(convertView==null){
			holder = new SchoolViewHolder();
			// Inflating with a null parent lets the list apply its own layout params when the row
			// is attached.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_sigle_items, null);
			holder.schoolText = (TextView) convertView.findViewById(R.id.school_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		}else{
			holder = (SchoolViewHolder)convertView.getTag();
		}
		PersonEntity entity = mPersons.get(position);
		holder.schoolText.setText(entity.getDesc());
		// The time view shows the person's add time, formatted by formatAddTime.
		holder.timeText.setText(TimeUtils.formatAddTime(entity.getAddtime()));
		return convertView;
	}
	
	public void setPersons(ArrayList<PersonEntity> list){
		mPersons = list;
		notifyDataSetChanged();
	}
	
	class SchoolViewHolder{
		public TextView schoolText;
		public TextView timeText;
	}

}
