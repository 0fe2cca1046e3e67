/*
 * Receives the share address for the club detail page. Success caches the reply text as shareUrl
 * and starts sharing; failure only shows the message.
 */
package com.cyrevo.club;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class ClubDetailAddrCallback implements ICallback {
	final ClubDetailMenuClickListener parent;

	ClubDetailAddrCallback(ClubDetailMenuClickListener clubdetailmenuclicklistener) {

		parent = clubdetailmenuclicklistener;
	}

	@Override
	public void fail(String s) {
		CommonUtils2.showToast(parent.activity.activity, s);
	}

	@Override
	public void success(Object obj) {
		parent.activity.shareUrl = obj.toString();
		parent.activity.share();
	}
}
