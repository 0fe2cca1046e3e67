/*
 * Shows a fixed list of three sections, each holding a non-scrolling grid of clubs from one
 * ClubSwitchEntityWap. Row 0 uses myClubs, row 1 focusClubs and row 2 joinedClubs, each with its
 * own icon and fixed title text. Every getView builds a new ClubGridAdapter for its row's list and
 * stores the row index in the title view's tag. It also attaches a ClubTabClickListener, which
 * reads that tag to pick the same list and passes the tapped club's id to
 * broadcastMainStateChange.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.ClubSwitchEntityWap;

import java.util.ArrayList;

public class ClubTabAdapter extends BaseAdapter {

	/**
	 * Package-private, like the three lists below, so ClubTabClickListener can reach them; the
	 * listener casts this context to Activity.
	 */
	Context context;

	ArrayList<ClubListEntity> myClubs;

	ArrayList<ClubListEntity> joinedClubs;

	ArrayList<ClubListEntity> focusClubs;

	/**
	 * The wrapper must be non-null, since its three lists are read here.
	 */
	public ClubTabAdapter(Context context, ClubSwitchEntityWap clubSwitchEntity) {

		this.context = context;
		myClubs = clubSwitchEntity.getMyclub();
		joinedClubs = clubSwitchEntity.getJoinclub();
		focusClubs = clubSwitchEntity.getFocus();

	}

	@Override
	public int getCount() {

		// Always three rows, one per section, however many clubs each list holds.
		return 3;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		ClubTabViewHolder holder;

		if (convertView == null) {
			holder = new ClubTabViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_club_my_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.catalog);
			holder.gridView = (NoScrollGridView) convertView
					.findViewById(R.id.noScrollGridView1);
			convertView.setTag(holder);

		} else {
			holder = (ClubTabViewHolder) convertView.getTag();

		}
		ClubGridAdapter gridAdapter;

		// Adapter, icon and title are all rebound on each call, so a reused row shows the section
		// for its new position.
		switch (position) {
		case 0:
			gridAdapter = new ClubGridAdapter((Activity) context,
					myClubs);
			holder.gridView.setAdapter(gridAdapter);

			Drawable drawable = context.getResources().getDrawable(
					R.drawable.zuzhi_yjr);
			// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
			// set to its intrinsic size first.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			holder.titleView.setCompoundDrawables(drawable, null, null, null);

			holder.titleView.setText("已加入");

			break;

		case 1:

			gridAdapter = new ClubGridAdapter((Activity) context,
					focusClubs);
			holder.gridView.setAdapter(gridAdapter);

			drawable = context.getResources().getDrawable(R.drawable.zuzhi_ygz);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			holder.titleView.setCompoundDrawables(drawable, null, null, null);

			holder.titleView.setText("已关注");

			break;

		case 2:
			gridAdapter = new ClubGridAdapter((Activity) context,
					joinedClubs);
			holder.gridView.setAdapter(gridAdapter);

			drawable = context.getResources().getDrawable(R.drawable.zuzhi_sqz);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			holder.titleView.setCompoundDrawables(drawable, null, null, null);

			holder.titleView.setText("申请中");
			break;

		}
		
		
		// The listener reads the row index from this tag at click time to choose the list; a new
		// listener is attached on each bind.
		holder.titleView.setTag(Integer.valueOf(position));	
		holder.gridView.setOnItemClickListener(new ClubTabClickListener(this,holder));
		return convertView;
	}
	
	
	/**
	 * Sends an implicit broadcast with action change_main_state, an index extra of 10 and the club
	 * id as the data extra, then finishes the given activity.
	 */
	public void broadcastMainStateChange(Activity activity,
			String id) {
		Intent intent = new Intent("change_main_state");
		intent.putExtra("index", 10);
		intent.putExtra("data", id);
		activity.sendBroadcast(intent);
		activity.finish();

	}

	class ClubTabViewHolder {

		public TextView titleView;
		public NoScrollGridView gridView;

	}

}
