/*
 * Reloads ClubListActivity's clubs with the current search text after every edit. Each keystroke,
 * including clearing the box to an empty string, triggers a new loadClubs call.
 */
package com.cyrevo.club;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	private final ClubListActivity activity;

	SearchTextWatcher(ClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.loadClubs(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
