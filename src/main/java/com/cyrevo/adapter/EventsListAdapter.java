/*
 * Shows a list of events, each row with a time range, place, name, logo and an ongoing-or-ended
 * icon, reusing row views through a ViewHolder. Binding stores the event and its position as view
 * tags and attaches an EventsItemClickListener to the whole row, which reads those tags when
 * tapped. The list reference is held directly, so setEvents swaps it and addEvents appends into
 * whatever list is current.
 */
package com.cyrevo.adapter;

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
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class EventsListAdapter extends BaseAdapter {

	Context context;
	private ArrayList<EventsEntity> events;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public EventsListAdapter(Context context, ArrayList<EventsEntity> events) {
		this.events = events;
		this.context = context;
		this.imageLoader = CommonUtils2.getImageLoader();
		this.displayOptions = CommonUtils2.getDefaultImageOptions();
	}

	public int getCount() {
		return events == null ? 0 : events.size();
	}

	public Object getItem(int i) {
		return events.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup p) {
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_events_list_items, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.logoView = (ImageView) convertView.findViewById(R.id.photo_im);
			viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.state_im);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		EventsEntity event = events.get(position);

		viewHolder.timeView.setText(TimeUtils.formatTime(event.getAct_time_start()) + "--" + TimeUtils.formatTime(event.getAct_time_end()));
		viewHolder.addressView.setText(event.getPlace());
		viewHolder.nameView.setText(event.getAct_name());

		imageLoader.displayImage(event.getAct_logo(), viewHolder.logoView, displayOptions);

		// An act_hasend of 0 selects the in-progress icon; any other value, not only 1, selects
		// the ended icon.
		if (event.getAct_hasend() == 0) {
			viewHolder.stateIcon.setImageResource(R.drawable.activity_conduct);
		} else {
			viewHolder.stateIcon.setImageResource(R.drawable.activity_end);
		}

		// Tags are rewritten on every bind so that a recycled row's listener sees this row's event
		// and position, not the previous occupant's.
		viewHolder.nameView.setTag(event);
		viewHolder.timeView.setTag(position);

		convertView.setOnClickListener(new EventsItemClickListener(this, viewHolder));
		return convertView;
	}

	/**
	 * 设置item数据
	 * 
	 * @param events
	 */
	public void setEvents(ArrayList<EventsEntity> events) {
		this.events = events;
		notifyDataSetChanged();
	}

	public ArrayList<EventsEntity> getEvents() {
		return this.events;
	}

	/**
	 * Appends in place to the current list, so it throws if the adapter was built or set with
	 * null, and it also modifies the list the caller passed in earlier.
	 */
	public void addEvents(ArrayList<EventsEntity> events) {
		this.events.addAll(events);
		this.notifyDataSetChanged();
	}

	/**
	 * Returns the same live list as getEvents.
	 */
	public ArrayList<EventsEntity> getEventItems() {
		return events;
	}

	class ViewHolder {
		public TextView timeView;
		public TextView addressView;
		public TextView nameView;
		public ImageView logoView;
		public ImageView stateIcon;
	}
}
