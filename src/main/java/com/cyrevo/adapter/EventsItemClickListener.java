/*
 * Opens the event detail screen for a tapped row, reading the event and its list position from the
 * tags that EventsListAdapter.getView put on the row's name and time views.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.EventsEntity;
import com.cyrevo.ui.EventsDetailActivity;

class EventsItemClickListener implements View.OnClickListener {

	final EventsListAdapter adapter;
	private final EventsListAdapter.ViewHolder holder;

	EventsItemClickListener(EventsListAdapter adapter, EventsListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		EventsEntity event = (EventsEntity) holder.nameView.getTag();
		int position = (Integer) holder.timeView.getTag();

		// Requires the adapter to have been built with an Activity context, or this cast throws.
		EventsDetailActivity.start((Activity) adapter.context, event.getType_id(), event.getId(), position);
	}
}
