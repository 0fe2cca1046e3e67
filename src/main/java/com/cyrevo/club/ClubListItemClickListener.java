/*
 * Opens the detail screen for a tapped club, taking its id from the activity's clubs list at the
 * clicked position, so that list must match the adapter's rows one to one.
 */
package com.cyrevo.club;

import android.view.View;
import android.widget.AdapterView;

class ClubListItemClickListener implements AdapterView.OnItemClickListener {
    private final ClubListActivity activity;

    ClubListItemClickListener(ClubListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ClubDetailActivity.start(activity.context7, activity.clubs
                .get(position).getId());
    }
}
