package com.cyrevo.ablum;

import android.view.View;

class ViewUtils {

	/** GONE when gone is true, else VISIBLE; returns the view. */
	static View setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
		return view;
	}
}
