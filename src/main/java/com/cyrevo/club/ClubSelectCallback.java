/*
 * Loads the clubs offered in ClubSelectActivity. The response is parsed via ClubSelectTypeToken,
 * and the activity's clubs list is rebuilt with the user's own clubs first, then followed clubs.
 * The adapter is created on the first response and only refreshed afterwards, so later
 * pull-to-refresh calls reuse it.
 */
package com.cyrevo.club;

import com.cyrevo.adapter.SelectClubAdapter;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.ClubSwitchEntityWap;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ClubSelectCallback implements ICallback {
	private final ClubSelectActivity activity;

	ClubSelectCallback(ClubSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		activity.hideLoading();
		activity.refreshView.onHeaderRefreshComplete();
		ClubSwitchEntityWap switchEntityWap = CommonUtils2.createGson().fromJson(
				object.toString(), new ClubSelectTypeToken(this).getType());
		if (switchEntityWap != null) {
			// Clearing before adding stops a refresh from appending a second copy of the previous
			// result.
			activity.clubs.clear();
			ArrayList<ClubListEntity> myClubs = switchEntityWap.getMyclub();
			ArrayList<ClubListEntity> focusClubs = switchEntityWap.getFocus();
			if (myClubs != null && myClubs.size() > 0) {
				activity.clubs.addAll(myClubs);
			}
			if (focusClubs != null && focusClubs.size() > 0) {
				activity.clubs.addAll(focusClubs);
			}
			// Both an empty merged list and a null response (the else branch) show the same prompt
			// toast.
			if (activity.clubs.size() <= 0){
				CommonUtils2.showToast(activity.context9, "请先点击右上角+添加关注！");
			}
			if (activity.clubAdapter == null) {
				activity.clubAdapter = new SelectClubAdapter(
						activity.context9, activity.clubs);
				activity.listView.setAdapter(activity.clubAdapter);
			} else {
				activity.clubAdapter.setClubs(activity.clubs);
			}
		} else {
			CommonUtils2.showToast(activity.context9, "请先点击右上角+添加关注！");
		}
	}

	@Override
	public void fail(String object) {
		activity.refreshView.onHeaderRefreshComplete();
	}
}
