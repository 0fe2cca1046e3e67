/*
 * Opens the tag input dialog on a primary sponsor entry. The view id is a 1-based position, so id
 * 1 loads primarySponsors index 0. An id of 0 or above the list size throws. Before the dialog is
 * shown, isPrimaryTag, editMode 1 and primaryIndex are set for the activity to read later.
 */
package com.cyrevo.ui;

import android.view.Gravity;
import android.view.View;

class EventsEditorFirstPicListener implements View.OnClickListener {

	final EventsEditorActivity activity;

	EventsEditorFirstPicListener(EventsEditorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.primarySponsors.size() > 0) {
			String representStr = activity.primarySponsors.get(v.getId() - 1);
			activity.tagInputDialog.setInputText(representStr);
			activity.isPrimaryTag = true;
			activity.editMode = 1;
			activity.tagInputDialog.showAtLocation(activity.headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					0, 0);
			activity.primaryIndex = v.getId() - 1;
			for (int i = 0; i < activity.primarySponsors.size(); i++) {
				if (v.getId() == i) {
				}
			}
		}

	}

}
