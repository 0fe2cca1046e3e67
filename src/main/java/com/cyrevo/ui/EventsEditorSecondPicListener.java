/*
 * Opens the tag input dialog on a secondary sponsor entry. The view id is a 1-based position, so
 * id 1 loads secondarySponsors index 0, and an out-of-range id throws. Before the dialog is shown,
 * isPrimaryTag false, editMode 2 and secondaryIndex are set for the activity to read later.
 */
package com.cyrevo.ui;

import android.view.Gravity;
import android.view.View;

class EventsEditorSecondPicListener implements View.OnClickListener {

	final EventsEditorActivity activity;

	EventsEditorSecondPicListener(EventsEditorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.secondarySponsors.size() > 0) {
			String str = activity.secondarySponsors.get(v.getId() - 1);
			activity.tagInputDialog.setInputText(str);
			activity.isPrimaryTag = false;
			activity.editMode = 2;
			activity.tagInputDialog.showAtLocation(activity.headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					0, 0);
			activity.secondaryIndex = v.getId() - 1;
			for (int i = 0; i < activity.secondarySponsors.size(); i++) {
				if (v.getId() == i) {
				}
			}
		}

	}

}
