package com.cyrevo.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of EventsHistoryActivity opens EventsBookDetailActivity. The rows carry no data.
 */
class EventHistoryItemClickListener implements AdapterView.OnItemClickListener {

	final EventsHistoryActivity activity;

	EventHistoryItemClickListener(EventsHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EventsBookDetailActivity.start(activity.activity);
	}
}
