/*
 * Lists clubs by name only, one text view per row, with each row reused through a view holder in
 * its tag. getClub and getItem return the club at a position, and setClubs swaps the list and
 * redraws.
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
import com.cyrevo.entity.ClubListEntity;

import java.util.ArrayList;

public class SelectClubAdapter extends BaseAdapter {

	private ArrayList<ClubListEntity> clubs;

	private Context context;

	public SelectClubAdapter(Activity activity, ArrayList<ClubListEntity> clubs) {
		this.context = activity;
		this.clubs = clubs;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView, which is asked only for positions below this
		// count, never indexes it.
		return clubs == null ? 0 : clubs.size();
	}

	@Override
	public Object getItem(int position) {
		return getClub(position);
	}

	/**
	 * Typed form of getItem; a position outside the list makes ArrayList throw
	 * IndexOutOfBoundsException.
	 */
	public ClubListEntity getClub(int position) {
		return clubs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SelectClubViewHolder holder;

		if (convertView == null) {

			holder = new SelectClubViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_select_club_items, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.school_tv);

			convertView.setTag(holder);

		} else {
			holder = (SelectClubViewHolder) convertView.getTag();

		}
		// The name is set on every bind, because a reused row still shows the previous club.
		ClubListEntity college = clubs.get(position);

		holder.nameView.setText(college.getClubname());

		return convertView;
	}

	public void setClubs(ArrayList<ClubListEntity> clubs) {
		this.clubs = clubs;
		this.notifyDataSetChanged();
	}

	class SelectClubViewHolder {

		public TextView nameView;

	}

}
