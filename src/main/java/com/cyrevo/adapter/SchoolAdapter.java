/*
 * Feeds school entities into a ListView as one text row per school, using the same row layout and
 * holder pattern as the college list; setSchools replaces the list and refreshes.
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
import com.cyrevo.entity.SchoolInfoEntity;

import java.util.ArrayList;

/**
 * 学校列表适配器
 * 
 */
public class SchoolAdapter extends BaseAdapter {
    private Context context;// 运行上下文
	private ArrayList<SchoolInfoEntity> schools;// 学校信息集合
	public SchoolAdapter(Activity activity, ArrayList<SchoolInfoEntity> schools) {
		this.context = activity;
		this.schools=schools;
	}

	public int getCount() {
		// A null list yields no rows, so the adapter can exist before data is loaded.
		return schools == null ? 0 : schools.size();
	}

	public Object getItem(int arg0) {
		return schools.get(arg0);
	}

	public long getItemId(int arg0) {
		// Ids are positions, not school identities.
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolViewHolder holder;
		// Rows are inflated and looked up only once; recycled rows reuse the holder stored in
		// their tag.
		if (convertView == null) {
			holder = new SchoolViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_select_school_items, null);
			holder.schoolTv = (TextView) convertView
					.findViewById(R.id.school_tv);
			convertView.setTag(holder);
		} else {
			holder = (SchoolViewHolder) convertView.getTag();
		}

		SchoolInfoEntity entity = schools.get(position);
		holder.schoolTv.setText(entity.getSchoolname());
		return convertView;
	}
    /**
     * 设置学校集合
     */
	public void setSchools(ArrayList<SchoolInfoEntity> schools) {
		this.schools = schools;
		notifyDataSetChanged();
	}

	class SchoolViewHolder {
		public TextView schoolTv;
	}
}
