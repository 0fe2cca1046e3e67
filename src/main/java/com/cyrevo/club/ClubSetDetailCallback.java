/*
 * Fills ClubSetActivity's edit form from the club-detail response: name, logo, slogan, admin,
 * category label, up to three tags, description and super-admin row. The department, job and area
 * lists are written to static fields of ClubSetActivity, so every instance of that activity shares
 * them. A blank body or a null parse result leaves the form as it was, after loading is hidden.
 */
package com.cyrevo.club;

import android.view.View;

import com.jalterio.cn.R;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

/**
 * The type Club set detail callback.
 */
class ClubSetDetailCallback implements ICallback {
	private final ClubSetActivity activity;

	/**
	 * Instantiates a new Club set detail callback.
	 *
	 * @param activity the activity
	 */
	ClubSetDetailCallback(ClubSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object object) {
		activity.hideLoading();
		if (StringUtils.isNotBlank(object.toString())) {
			activity.clubDetail = CommonUtils2.createGson().fromJson(object.toString(),
					new ClubSetDetailTypeToken(this).getType());
			if (activity.clubDetail != null) {
				activity.nameEdit.setText(activity.clubDetail.getClubname());
				activity.imageLoader.displayImage(activity.clubDetail.getAvatar(),
						activity.logoImage, activity.displayOptions);
				activity.numberEdit
						.setText(activity.clubDetail.getClubslogan());
				activity.adminText.setText(activity.clubDetail.getAdminuser());
				ClubSetActivity.organizationValues = activity.clubDetail
						.getDepartment();
				ClubSetActivity.organizationItems = activity.clubDetail.getJob();
				ClubSetActivity.areaList = activity.clubDetail.getAreas();
				// Categories 1, 2 and 3 pick the same label strings ClubCategoryClickListener uses
				// for those numbers. Any other value leaves typeText unchanged.
				switch (activity.clubDetail.getClubcata()) {
				case 1:
					activity.typeText.setText(R.string.community_set_xst);
					break;
				case 2:
					activity.typeText.setText(R.string.community_set_yst);
					break;
				case 3:
					activity.typeText.setText(R.string.community_set_bjst);
					break;
				}
				activity.tags = activity.clubDetail.getClubtag();
				if (null != activity.tags && activity.tags.length > 0) {
					int size = activity.tags.length;
					// Every tag is appended to labels, but only the first three are shown, in
					// reverse slot order: tag 0 goes to label3Text, tag 1 to label2Text and tag 2
					// to label1Text. A fourth tag is stored but not displayed.
					for (int i = 0; i < size; i++) {
						activity.labels.add(activity.tags[i]);
						switch (i) {
						case 0:
							activity.label3Text.setVisibility(View.VISIBLE);
							activity.label3Text.setText(activity.tags[i]);
							break;
						case 1:
							activity.label2Text.setVisibility(View.VISIBLE);
							activity.label2Text.setText(activity.tags[i]);
							break;
						case 2:
							activity.label1Text.setVisibility(View.VISIBLE);
							activity.label1Text.setText(activity.tags[i]);
							break;
						default:
							break;
						}
					}
				}
				activity.introEdit.setText(activity.clubDetail.getClubdesc());
				// A superadmin value of 1 shows the row with the logged-in user's name from
				// AppPreferences; any other value hides it.
				if (activity.clubDetail.getSuperadmin() == 1) {
					activity.superAdminLayout.setVisibility(View.VISIBLE);
					activity.superAdminText.setText(AppPreferences
							.getLoginInfo(activity.context).getUname());
				} else {
					activity.superAdminLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void fail(String object) {
		activity.hideLoading();
		CommonUtils2.showToast(activity.activity, "请求失败！");
	}
}
