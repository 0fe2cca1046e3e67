/*
 * Feeds a list of college entities into a ListView, one row per college showing its name, reusing
 * row views through a tag-held view holder; setColleges swaps the whole list and refreshes.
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
import com.cyrevo.entity.CollegeInfoEntity;

import java.util.ArrayList;

public class CollegeAdapter  extends BaseAdapter {
    private Context context;// 运行上下文
	private ArrayList<CollegeInfoEntity> colleges;// 学院信息集合
	public CollegeAdapter(Activity activity, ArrayList<CollegeInfoEntity> colleges) {
		this.context = activity;
		this.colleges=colleges;
	}

	public int getCount() {
		// A null list is treated as empty, so the adapter can be created before data arrives.
		return colleges == null ? 0 : colleges.size();
	}

	public Object getItem(int arg0) {
		return colleges.get(arg0);
	}

	/**
	 * The id is just the position, so it changes if the list is replaced.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CollegeViewHolder holder;
		// Only a fresh row inflates the layout and looks up the text view; recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			holder = new CollegeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_select_school_items, null);
			holder.schoolTv = (TextView) convertView
					.findViewById(R.id.school_tv);
			convertView.setTag(holder);
		} else {
			holder = (CollegeViewHolder) convertView.getTag();
		}

		CollegeInfoEntity entity = colleges.get(position);
		holder.schoolTv.setText(entity.getCollegename());
		return convertView;
	}
    /**
     * 设置学院集合
     */
	public void setColleges(ArrayList<CollegeInfoEntity> colleges) {
		this.colleges = colleges;
		notifyDataSetChanged();
	}

	class CollegeViewHolder {
		public TextView schoolTv;
	}
}
