/*
 * Applies the server's answer to a like toggle: flips has_like on the loaded talk, stores the
 * returned count and redraws the icon. Both outcomes make supportNumTv clickable again.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class LikeCallback implements ICallback {
	final CommentDetailActivity detailActivity;
	LikeCallback(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}
	@Override
	public void success(Object obj) {
		// The result is cast and unboxed as an Integer holding the new like count; any other
		// object throws ClassCastException.
		int num = (Integer) obj;
		detailActivity.talkEntity.setHas_like(!detailActivity.talkEntity.isHas_like());
		detailActivity.talkEntity.setLike(num);
		CommonUtils2.setGoodIcon(detailActivity.activity,
				detailActivity.talkEntity.isHas_like(), detailActivity.supportNumTv, num, false);
		detailActivity.supportNumTv.setClickable(true);
	}

	@Override
	public void fail(String msg) {
		CommonUtils2.showToast(detailActivity.activity,
				msg);
		detailActivity.supportNumTv.setClickable(true);
	}

}
