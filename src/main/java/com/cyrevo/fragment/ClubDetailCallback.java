/*
 * Handles the club home-page response by parsing it into the static OriganizaFragment.currentClub,
 * filling the header views, showing controls by the privilege value and installing a new
 * TalkListAdapter for the club's talks. All state is in static fields of OriganizaFragment, which
 * ClubStatusCallback, TalkPageCallback and the height runnables also use. Every path clears
 * loading and ends the header refresh.
 */
package com.cyrevo.fragment;

import android.view.View;

import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

/**
 * 获取社团首页 回调处理
 */
class ClubDetailCallback implements ICallback {

	@Override
	public void success(Object object) {
		// Cleared before parsing, so it is false on every exit, including the parse-failure
		// return.
		OriganizaFragment.loading = false;
		// Shown before parsing; the privilege branches below may hide some of these again.
		OriganizaFragment.zhizuLayout.setVisibility(View.VISIBLE);
		OriganizaFragment.postImage.setVisibility(View.VISIBLE);
		OriganizaFragment.rightText.setVisibility(View.VISIBLE);
		OriganizaFragment.downTv.setVisibility(View.VISIBLE);
		OriganizaFragment.titleText.setClickable(true);
		
		try {
			// If Gson throws, the assignment never happens and currentClub keeps its earlier
			// value.
			OriganizaFragment.currentClub = CommonUtils2.createGson().fromJson(object.toString(),
					new ClubDetailTypeToken(this).getType());
		} catch (JsonParseException e) {
			// On malformed JSON the views made visible above stay visible.
			OriganizaFragment.pullRefreshView.onHeaderRefreshComplete();
			return;
		}
		if (OriganizaFragment.currentClub != null) {
			ClubDetailEntity currentClub = OriganizaFragment.currentClub;
			// Replaces the id that ClubStatusCallback stored with the id from the parsed entity.
			OriganizaFragment.clubId = currentClub.getId();
			OriganizaFragment.currentRole = currentClub.getPrivates();
			// 有社团
			OriganizaFragment.noClubView.setVisibility(View.GONE);
			OriganizaFragment.hasClubView.setVisibility(View.VISIBLE);

			OriganizaFragment.imageLoader.displayImage(currentClub.getAvatar(), OriganizaFragment.orgImage,
					CommonUtils2.getDefaultImageOptions());
			OriganizaFragment.titleText.setText(currentClub.getClubname());
			OriganizaFragment.orgName.setText(currentClub.getClubname());
			OriganizaFragment.orgNum.setText(currentClub.getPersonnum() + "名成员");

			// 没有权限的成员
			if (currentClub.getPrivates() == 0) {
				OriganizaFragment.zhizuLayout.setVisibility(View.GONE);
				OriganizaFragment.rightText.setVisibility(View.GONE);
			} else

			if (1 == currentClub.getPrivates()) { // 有权限的成员
				// Privilege 1 keeps zhizuLayout but hides the extra rows and fixes the action view
				// at 120 dp, converted by dpToPx because LayoutParams.height is in pixels.
				OriganizaFragment.zhizuLayout.setVisibility(View.VISIBLE);
				OriganizaFragment.rightText.setVisibility(View.GONE);
				
				OriganizaFragment.layout2.setVisibility(View.GONE);
				OriganizaFragment.layoutUpDown.setVisibility(View.GONE);	
				OriganizaFragment.actionViewParams.height = OriganizaFragment.dpToPx(OriganizaFragment.activity, 120f);//注意单位		
				OriganizaFragment.actionView.setLayoutParams(OriganizaFragment.actionViewParams);	
			} else if (100 == currentClub.getPrivates()) {
				// Privilege 100 shows every control; any other value leaves all four controls as
				// made visible at the top.
				OriganizaFragment.zhizuLayout.setVisibility(View.VISIBLE);
				OriganizaFragment.rightText.setVisibility(View.VISIBLE);
				
				OriganizaFragment.layout2.setVisibility(View.VISIBLE);
				OriganizaFragment.layoutUpDown.setVisibility(View.VISIBLE);
			}

			OriganizaFragment.pullRefreshView.onHeaderRefreshComplete();
			// A missing talk block gives an empty list rather than skipping the adapter.
			ArrayList<TalkEntity> talks = currentClub.getTalk() == null ? new ArrayList<TalkEntity>() : currentClub.getTalk().getData();
			// A new adapter replaces any earlier one, so a refresh drops pages appended by
			// TalkPageCallback; canLoadMore is reset so paging can start again.
			OriganizaFragment.clubAdapter = new TalkListAdapter(OriganizaFragment.activity, talks,"club","");
			OriganizaFragment.canLoadMore = true;
			OriganizaFragment.listView.setAdapter(OriganizaFragment.clubAdapter);
		} else {
			OriganizaFragment.pullRefreshView.onHeaderRefreshComplete();
		}
	}

	@Override
	public void fail(String info) {
		// Failure leaves every view as it was.
		OriganizaFragment.loading = false;
		OriganizaFragment.pullRefreshView.onHeaderRefreshComplete();
	}

}
