/*
 * Returns the tapped club to the caller: the entity is put under "data" in the activity's own
 * intent and the activity finishes with RESULT_OK.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.entity.ClubListEntity;

class ClubSelectItemClickListener implements AdapterView.OnItemClickListener {
	private final ClubSelectActivity activity;

	ClubSelectItemClickListener(ClubSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is ignored and the rest are shifted down by one, so list position 3 reads
		// adapter club 2.
		if (position < 1) {
			return;
		}
		ClubListEntity club = activity.clubAdapter.getClub(position - 1);
		Intent data = activity.getIntent();
		data.putExtra("data", club);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
