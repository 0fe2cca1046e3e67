/*
 * Handles a member request in ClubSetActivity using the member list given at construction, not the
 * response body; the body is only shown as a toast. Each member's true name is written to
 * superAdminText in turn, so the last member's name is the one left showing. Failure toasts the
 * message.
 */
package com.cyrevo.club;

import com.cyrevo.entity.MembersEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MembersCallback implements ICallback {
	private final ClubSetActivity activity;
	private final ArrayList list;

	MembersCallback(ClubSetActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void success(Object object) {
		if (null != list && list.size() > 0) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				activity.superAdminText
						.setText(((MembersEntity) list.get(i)).getUinfo()
								.getTruename());
			}
		}
		CommonUtils2.showToast(activity.activity, object.toString());
	}

	@Override
	public void fail(String object) {
		CommonUtils2.showToast(activity.activity, object);
	}
}
