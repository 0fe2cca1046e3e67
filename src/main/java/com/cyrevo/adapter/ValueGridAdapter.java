/*
 * Shows ValueEntity items in a grid using the club grid cell layout, giving each cell the value
 * text and an avatar loaded through the image loader from CommonUtils2. getView stores the entity
 * itself in the name view's tag and attaches a ValueClickListener, which reads that tag on tap to
 * open the club detail screen. setValues replaces the list and redraws.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class ValueGridAdapter extends BaseAdapter {

	/**
	 * Package-private so ValueClickListener can start the detail activity from it; it always holds
	 * the Activity passed to the constructor.
	 */
	Context context;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	private ArrayList<ValueEntity> values;

	public ValueGridAdapter(Activity activity, ArrayList<ValueEntity> values) {
		context = activity;
		this.values = values;

		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getDefaultImageOptions();
	}

	@Override
	public int getCount() {

		// A null list shows as an empty grid.
		return values == null ? 0 : values.size();
	}

	@Override
	public Object getItem(int arg0) {

		return values.get(arg0);
	}

	@Override
	public long getItemId(int id) {
		return id;

	}

	@Override
	public View getView(final int index, View convertView, ViewGroup arg2) {

		ValueGridViewHolder holder;

		if (convertView == null) {
			holder = new ValueGridViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.grid_club_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_im);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);

		} else {
			holder = (ValueGridViewHolder) convertView.getTag();

		}
		ValueEntity value = values.get(index);

		holder.nameView.setText(value.getValue());
		
		imageLoader.displayImage(value.getAvatar(), holder.iconView, displayOptions);

		// The entity is tagged rather than its position, so the listener can use it directly; it
		// is rewritten on each bind, so a reused cell points at its current value.
		holder.nameView.setTag(value);

		// A new listener is attached on each bind, tied to this holder, whose tag is read only
		// when the tap happens.
		convertView.setOnClickListener(new ValueClickListener(this,
				holder));

		return convertView;

	}

	public void setValues(ArrayList<ValueEntity> values) {

		this.values = values;

		this.notifyDataSetChanged();

	}

	class ValueGridViewHolder {

		public TextView nameView;
		public ImageView iconView;

	}

}
