/*
 * Handles the home index response. Success parses the JSON into HomeFragment.indexEntity and fills
 * in the school title, advert banner, recommended clubs and events, and a new talk list, all
 * through HomeFragment's static fields. A failure, whether from the request or from parsing, hides
 * the list and shows the network tips bar with the loading text. Both paths clear
 * HomeFragment.isLoading and end the pull header so that a new refresh can start.
 */
package com.cyrevo.fragment;

import android.view.View;

import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.entity.AdvertEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

class HomeIndexCallback implements ICallback {
	@Override
	public void success(Object result) {
		HomeFragment.isLoading = false;
		HomeFragment.refreshView.onHeaderRefreshComplete();
		HomeFragment.headerLayout.setVisibility(View.VISIBLE);
		HomeFragment.networkTipsBar.setVisibility(View.GONE);

		try {
			// A parse failure is handled as a failed load, so the previous indexEntity is not
			// rendered again.
			HomeFragment.indexEntity = CommonUtils2.createGson().fromJson(result.toString(), new HomeIndexTypeToken(this).getType());
		} catch (Exception e) {
			fail(String.valueOf(e));
			return;
		}

		// These views are shown once parsing succeeded.
		HomeFragment.headerTitle.setVisibility(View.VISIBLE);
		HomeFragment.downTextView.setVisibility(View.VISIBLE);
		HomeFragment.refreshView.setVisibility(View.VISIBLE);
		HomeFragment.loadingLayout.setVisibility(View.GONE);

		// 渲染数据
		if (HomeFragment.indexEntity != null) {
			HomeFragment.headerTitle.setText(HomeFragment.indexEntity.getSchoolname());

			// 设置广告
			HomeFragment.adverts = HomeFragment.indexEntity.getAdarr();
			List<String> advertPics = new ArrayList<String>();
			if (HomeFragment.adverts != null && HomeFragment.adverts.size() > 0) {
				for (AdvertEntity advert : HomeFragment.adverts) {
					advertPics.add(advert.getPic());
				}
				// Banner URLs are collected in advert order, so banner index i matches
				// HomeFragment.adverts index i, whose size the auto-scroll handler uses as its
				// page count.
				HomeFragment.setBanners(advertPics);
			}

			// 设置推荐组织
			HomeFragment.showClubs(HomeFragment.indexEntity.getClub());

			// 设置推荐活动
			HomeFragment.showEvents(HomeFragment.indexEntity.getAct());

			// 设置动态
			ArrayList<TalkEntity> talkEntities = HomeFragment.indexEntity.getTalk().getData();
			// Each successful load builds a new adapter, so talks appended by earlier footer loads
			// are replaced by this first page.
			HomeFragment.talkAdapter = new TalkListAdapter(HomeFragment.activity, talkEntities, "club", "");
			HomeFragment.listView.setAdapter(HomeFragment.talkAdapter);
		}
	}

	@Override
	public void fail(String error) {
		HomeFragment.isLoading = false;
		HomeFragment.networkTipsBar.setVisibility(View.VISIBLE);
		HomeFragment.refreshView.onHeaderRefreshComplete();
		HomeFragment.refreshView.setVisibility(View.GONE);
		HomeFragment.loadingLayout.setVisibility(View.VISIBLE);
		HomeFragment.loadingText.setVisibility(View.VISIBLE);
		// The progress spinner is hidden, so only the loading text stays visible inside the
		// loading layout.
		HomeFragment.loadingProgress.setVisibility(View.GONE);
	}
}
