/*
 * Stores the response text as the static clubId; failure is ignored and the previous id stays.
 */
package com.cyrevo.fragment;

import com.cyrevo.http.ICallback;

/**
 * 保存社团id
 */
class ClubIdCallback implements ICallback {

	@Override
	public void success(Object object) {
		OriganizaFragment.clubId = object.toString();

	}

	@Override
	public void fail(String info) {
		

	}

}
