/*
 * A click listener whose click does nothing; it keeps the adapter but never reads it.
 */
package com.cyrevo.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final TalkListAdapter adapter;

	EmptyClickListener(TalkListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}

}
