/*
 * Fills MemberInfoActivity when the member profile arrives. It shows the layout, parses a
 * UserDataEntity, draws the avatar, sets the name and keeps the avatar and username. It then sets
 * up the bottom buttons and header for the static state chosen when the screen was opened; the
 * join state also builds a department popup from the intent's value list. Finally it hides the
 * message button on one's own profile and passes the user and state to MemberInfoFragment1.
 */
package com.cyrevo.member;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.StringArrayPopup;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class MemberInfoLoadCallback implements ICallback {

	final MemberInfoActivity activity;
	
	MemberInfoLoadCallback(MemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.layoutView.setVisibility(View.VISIBLE);
		activity.userData = CommonUtils2.createGson().fromJson(result.toString(), new MemberInfoTypeToken(this).getType());
		// The same avatar is drawn twice: in userIcon with the activity's displayOptions and in
		// headerImage with the default options.
		activity.imageLoader.displayImage(activity.userData.getAvatar(), activity.userIcon,
				activity.displayOptions);
		activity.imageLoader.displayImage(activity.userData.getAvatar(), activity.headerImage, CommonUtils2.getDefaultImageOptions());
		activity.nameText.setText(activity.userData.getNickname());
		activity.avatar = activity.userData.getAvatar();
		activity.userName = activity.userData.getUsername();
		// Delete state differs from the view, admin and self states only by the "移除" header
		// action; all four show just the message button.
		if (MemberInfoActivity.state == MemberInfoActivity.STATE_DELETE) {
			activity.bottomButton1.setVisibility(View.GONE);
			activity.bottomButton2.setVisibility(View.VISIBLE);
			activity.bottomButton2.setText("发私信");
			activity.headerRight.setText("移除");
			activity.headerRight.setVisibility(View.VISIBLE);
		} else if (MemberInfoActivity.state == MemberInfoActivity.STATE_VIEW) {
			activity.bottomButton2.setVisibility(View.VISIBLE);
			activity.bottomButton1.setVisibility(View.GONE);
			activity.bottomButton2.setText("发私信");
		} else if (MemberInfoActivity.state == MemberInfoActivity.STATE_ADMIN) {
			activity.bottomButton2.setVisibility(View.VISIBLE);
			activity.bottomButton1.setVisibility(View.GONE);
			activity.bottomButton2.setText("发私信");
		} else if (MemberInfoActivity.state == MemberInfoActivity.STATE_SELF) {
			activity.bottomButton2.setVisibility(View.VISIBLE);
			activity.bottomButton1.setVisibility(View.GONE);
			activity.bottomButton2.setText("发私信");
		} else if (MemberInfoActivity.state == MemberInfoActivity.STATE_JOIN) {
			activity.bottomButton2.setVisibility(View.GONE);
			activity.bottomButton1.setVisibility(View.VISIBLE);
			activity.bottomButton1.setText(R.string.submit);
			// The join state shows the submit button instead, and takes the club id and department
			// choices from the launching intent.
			activity.clubId = activity.getIntent().getStringExtra("id");
			MemberInfoActivity.values = (ArrayList<ValueEntity>) activity.getIntent().getSerializableExtra("data");
			// departments is cleared first, so a missing or empty list leaves no names from an
			// earlier opening; departmentPopup is only rebuilt when values has entries.
			MemberInfoActivity.departments = null;
			if (MemberInfoActivity.values != null && MemberInfoActivity.values.size() > 0) {
				// Example: values holding entries A and B give a two-slot array of their values in
				// the same order, so a popup row maps back to the same index in values.
				MemberInfoActivity.departments = new String[MemberInfoActivity.values.size()];
				for (int i = 0; i < MemberInfoActivity.values.size(); i++) {
					MemberInfoActivity.departments[i] = MemberInfoActivity.values.get(i).getValue();
				}
				MemberInfoActivity.departmentPopup = new StringArrayPopup(activity, new MemberInfoDropdownClickListener(this), MemberInfoActivity.departments);
			}
		}
		// This runs after every state branch, so on one's own profile the message button stays
		// hidden whatever the state set.
		if (activity.uid.equals(AppPreferences.getLoginInfo(activity).getId())) {
			activity.bottomButton2.setVisibility(View.GONE);
		}
		
		// The fragment receives the same static state that the branches above checked.
		MemberInfoFragment1.bindUser(activity.userData, MemberInfoActivity.state);
	}
	
	@Override
	public void fail(String result) {
		CommonUtils2.showToast(activity, result);
	}
	
}
