/*
 * Flips the header on each click, using the static dataLoaded flag as the expanded state: true
 * expands through expandHeader, false collapses through collapseHeader.
 */
package com.cyrevo.fragment;

import android.view.View;

/**
 * 展开收起的点击事件
 */
class ToggleClickListener implements android.view.View.OnClickListener {
	
	final OriganizaFragment originaFragment;

	ToggleClickListener(OriganizaFragment fragment) {
		this.originaFragment = fragment;
	}
	

	@Override
	public void onClick(View v) {

		OriganizaFragment.dataLoaded = !OriganizaFragment.dataLoaded;
		if (OriganizaFragment.dataLoaded)
			OriganizaFragment.expandHeader();
		else
			originaFragment.collapseHeader();

	}
}
