/*
 * Fills a grid with clubs, each cell showing the club avatar loaded through the shared image
 * loader above the club name. Cells are inflated once and reused through a view holder kept in the
 * view's tag, and setClubs swaps the backing list and asks the grid to redraw.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class ClubGridAdapter extends BaseAdapter {

	/**
	 * Backing list; it may be null, in which case getCount reports no cells and getView is never
	 * asked for one.
	 */
	private ArrayList<ClubListEntity> clubs;

	private Activity activity;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public ClubGridAdapter(Activity activity, ArrayList<ClubListEntity> clubs) {
		this.activity = activity;
		this.clubs = clubs;
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2.getDefaultImageOptions();
	}

	@Override
	public int getCount() {
		return clubs == null ? 0 : clubs.size();
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		ClubGridViewHolder holder;

		// Only a fresh view is inflated and searched for its children; a recycled view brings its
		// holder back through the tag.
		if (convertView == null) {

			holder = new ClubGridViewHolder();

			convertView = LayoutInflater.from(activity).inflate(
					R.layout.grid_club_item, null);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_im);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_tv);

			convertView.setTag(holder);
		} else {
			holder = (ClubGridViewHolder) convertView.getTag();

		}

		// Avatar and name are rebound on every call, because a recycled cell still shows the
		// previous club until it is overwritten.
		ClubListEntity club = clubs.get(position);

		imageLoader.displayImage(club.getAvatar(), holder.iconView,
				displayOptions);
		
		holder.nameView.setText(club.getClubname());

		return convertView;
	}

	public void setClubs(ArrayList<ClubListEntity> clubs) {
		this.clubs = clubs;
		this.notifyDataSetChanged();
	}

	class ClubGridViewHolder {

		public TextView nameView;
		public ImageView iconView;

	}

}
