/*
 * Completes a like, dislike or collect request on the event detail screen. On success the loading
 * dialog closes, the matching flag on activity.event is flipped, and that icon is redrawn. On
 * failure the dialog closes and the message is shown as a toast.
 */
package com.cyrevo.ui;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class EventsActionCallback implements ICallback {

	/**
	 * Set by the caller: 1 is like, 2 is dislike and 3 is collect. Any other value only dismisses
	 * the dialog.
	 */
	private final int actionType;
	final EventsDetailActivity activity;

	EventsActionCallback(EventsDetailActivity activity, int actionType){
		this.activity = activity;
		this.actionType = actionType;
	}
	
	@Override
	public void success(Object obj) {
		activity.loadingDialog.dismiss();
		// The result must be an Integer; otherwise the cast throws before the switch. Like and
		// dislike show it as their counter, while collect ignores it.
		int count = (Integer) obj;
		switch (actionType) {
			case 1://点赞
			activity.event.setHas_like(!activity.event.isHas_like());
			CommonUtils2.setGoodAltIcon(activity.activity, activity.event.isHas_like(), activity.goodNumTv, count, false);
			break;
			case 2://点踩
			activity.event.setHas_dis_like(!activity.event.isHas_dis_like());
			CommonUtils2.setBadIcon(activity.activity, activity.event.isHas_dis_like(), activity.badNumTv, count, false);
			break;
			case 3://收藏
			activity.event.setHas_collect(!activity.event.isHas_collect());
			CommonUtils2.setAttentionIcon(activity.activity, activity.event.isHas_collect(), activity.attentionTv, false);
			break;
		}
	}

	@Override
	public void fail(String msg) {
		activity.loadingDialog.dismiss();
		CommonUtils2.showToast(activity.activity, msg);
	}

}
