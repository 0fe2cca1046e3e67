/*
 * Acts on a choice from the event's "more" menu. The popup is dismissed, then the clicked
 * position's label in pendingImages picks ClubEwmActivity, joinEvent, EventsEditorActivity,
 * MemberRegisterActivity or deleteEvent. A label matching none of these does nothing.
 */
package com.cyrevo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevo.club.ClubEwmActivity;
import com.cyrevo.member.MemberRegisterActivity;

class EventsMenuItemClickListener implements AdapterView.OnItemClickListener {

	final EventsDetailActivity activity;

	EventsMenuItemClickListener(EventsDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.moreMenu.dismiss();
		// The position is valid only while pendingImages keeps the order EventsDetailCallback
		// built it in.
		String option = activity.pendingImages.get(position);
		if("二维码".equals(option)){
			ClubEwmActivity.start(activity.activity, "act", activity.actId);
		}else if("报名".equals(option)){
			activity.joinEvent();
		}else if("修改".equals(option)){
			EventsEditorActivity.start(activity.activity, activity.event.getType_id(), activity.event);
		}else if("报名人员".equals(option)){
			MemberRegisterActivity.start(activity.activity, activity.actId);
		}else if("删除".equals(option)){
			activity.deleteEvent();
		}
	}

}
