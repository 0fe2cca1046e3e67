/*
 * Fills MemberSetUPActivity's join settings from the club detail reply. The join fee goes into the
 * money field, and the join status goes into openState and the open/closed images. Loading is
 * hidden on both outcomes, and a blank reply or a null parse changes nothing.
 */
package com.cyrevo.member;

import android.view.View;

import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

class ClubDetailLoadCallback implements ICallback {

	final MemberSetUPActivity activity;
	
	ClubDetailLoadCallback(MemberSetUPActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object result) {
		activity.hideLoading();
		if (StringUtils.isNotBlank(result.toString())) {
			activity.club = CommonUtils2.createGson().fromJson(result.toString(), new ClubDetailTypeToken(this).getType());
			if (activity.club != null) {
				// Concatenating with "" turns the fee into its string form for the text field.
				activity.moneyEdit.setText(activity.club.getJoinfee()+"");
				activity.openState = activity.club.getJoinstatic()+"";
				// Only a status of 1 shows the open image; any other value shows the closed one.
				// openState keeps the raw value as text either way.
				if (activity.club.getJoinstatic() == 1) {
					activity.openImage.setVisibility(View.VISIBLE);
					activity.closeImage.setVisibility(View.INVISIBLE);
				} else {
					activity.openImage.setVisibility(View.INVISIBLE);
					activity.closeImage.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	public void fail(String result) {
		activity.hideLoading();
		CommonUtils2.showToast(activity.activity, result);
	}
	
}
