/*
 * Lists colleges, each with a name and a checkbox showing that college's selected flag. Taps are
 * handled on the whole row: getView attaches a CollegeItemClickListener, which finds the college
 * by the position stored in the name view's tag, flips its flag and updates the checkbox. The
 * selection therefore lives in the CollegeInfoEntity objects and can be read back through
 * getColleges, while setColleges replaces the list and refreshes the view.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.CollegeInfoEntity;

import java.util.ArrayList;

public class CollegeAreaAdapter extends BaseAdapter {
	/**
	 * Package-private so CollegeItemClickListener can read it; it must be non-null, because
	 * getCount calls size() on it directly.
	 */
	ArrayList<CollegeInfoEntity> colleges;
	private Activity activity;
	private Context context;

	public CollegeAreaAdapter(Activity activity,
			ArrayList<CollegeInfoEntity> colleges) {
		this.context = activity;
		this.activity = activity;
		this.colleges = colleges;
	}

	@Override
	public int getCount() {
		return colleges.size();
	}

	@Override
	public Object getItem(int position) {
		return getCollege(position);
	}
	

	public CollegeInfoEntity getCollege(int position) {
		return colleges.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollegeViewHolder holder;
		if (convertView == null) {

			holder = new CollegeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_club_area_items, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.user_name_tv);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.media_cbx);
			// The checkbox ignores taps so that they reach the row, where CollegeItemClickListener
			// changes the entity flag and the box together.
			holder.checkBox.setClickable(false);
			convertView.setTag(holder);

		} else {
			holder = (CollegeViewHolder) convertView.getTag();

		}
		CollegeInfoEntity college = colleges.get(position);

		holder.nameView.setText(college.getCollegename());
		
		// Set on every bind, because a reused row still shows the previous college's state.
		if(college.isSelected()){
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		// Position used by the click listener to find the college, rewritten on each bind.
		holder.nameView.setTag(Integer.valueOf(position));

		convertView.setOnClickListener(new CollegeItemClickListener(this,
				holder));
		return convertView;
	}

	public ArrayList<CollegeInfoEntity> getColleges() {
		return colleges;
	}

	public void setColleges(ArrayList<CollegeInfoEntity> colleges) {
		this.colleges = colleges;
		this.notifyDataSetChanged();
	}

	class CollegeViewHolder {

		TextView nameView;
		public CheckBox checkBox;

	}

}
