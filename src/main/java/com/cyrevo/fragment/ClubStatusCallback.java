/*
 * Handles the club-status response: the text becomes the static clubId, then either the no-club
 * view is shown and loading ends, or OriganizaFragment.loadOrganization() is called with loading
 * still set.
 */
package com.cyrevo.fragment;

import android.view.View;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.StringUtils;

/**
 * 获取社团id
 */
class ClubStatusCallback implements ICallback {

	@Override
	public void success(Object status) {
		// A blank status means no club; a non-blank id loads that club's page.
		OriganizaFragment.clubId = status.toString();
		if (StringUtils.isBlank(OriganizaFragment.clubId)) {
			// 没有社团
			OriganizaFragment.noClubView.setVisibility(View.VISIBLE);
			OriganizaFragment.hasClubView.setVisibility(View.GONE);
			OriganizaFragment.loading = false;
			OriganizaFragment.pullRefreshView.onHeaderRefreshComplete();
		} else {
			OriganizaFragment.loadOrganization();
		}
	}

	@Override
	public void fail(String info) {
		// Failure ends loading and the header refresh without touching the club views.
		OriganizaFragment.loading = false;
		OriganizaFragment.pullRefreshView.onHeaderRefreshComplete();
	}

}
