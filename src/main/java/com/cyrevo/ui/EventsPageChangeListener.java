/*
 * Page-selection callback that EventsDetailCallback registers on the event header indicator. It
 * keeps that callback as its owner.
 */
package com.cyrevo.ui;

import com.cyrevo.ablum.CirclePageIndicator;

class EventsPageChangeListener implements CirclePageIndicator.OnPageSelectedCallback {

	final EventsDetailCallback owner;

	EventsPageChangeListener(EventsDetailCallback owner){
		this.owner = owner;
	}
	
	@Override
	public void onSelected(int position) {

	}

}
