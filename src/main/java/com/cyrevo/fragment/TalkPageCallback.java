/*
 * Handles one page of talks: parses it into the static currentClub, ends the footer refresh,
 * appends the talks to the clubAdapter that ClubDetailCallback built, and scrolls to the first new
 * row. An empty page turns off canLoadMore.
 */
package com.cyrevo.fragment;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

/**
 * 分页加载话题 回调处理
 */
class TalkPageCallback implements ICallback {
	
	/**
	 * Stored but not read by these methods.
	 */
	final OriganizaFragment fragment;

	TalkPageCallback(OriganizaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(Object result) {
		OriganizaFragment.loading = false;
		try {
			// Overwrites currentClub with the page response, so club fields read later come from
			// the last page.
			OriganizaFragment.currentClub = CommonUtils2.createGson().fromJson(result.toString(),
					new TalkPageTypeToken(this).getType());
		} catch (JsonParseException e) {
			OriganizaFragment.pullRefreshView.onFooterRefreshComplete();
			return;
		}
		// 注意执行顺序
		OriganizaFragment.pullRefreshView.onFooterRefreshComplete();

		// A missing talk block returns without changing canLoadMore.
		if (OriganizaFragment.currentClub == null || OriganizaFragment.currentClub.getTalk() == null) {
			return;
		}

		ArrayList<TalkEntity> talks = OriganizaFragment.currentClub.getTalk().getData();
		// A null or empty page clears canLoadMore and appends nothing.
		if (talks == null || talks.size() <= 0) {
			OriganizaFragment.canLoadMore = false;
		} else {
			// Counted before appending; with 10 rows and a page of 5, selection 10 is the first
			// new row.
			int oldPosition = OriganizaFragment.clubAdapter.getCount();

			OriganizaFragment.clubAdapter.addTalks(talks);
			// notice if it has new topics add at the end of list
			OriganizaFragment.listView.setSelection(oldPosition);
		}

	}

	@Override
	public void fail(String info) {
		OriganizaFragment.loading = false;
		OriganizaFragment.pullRefreshView.onFooterRefreshComplete();
	}

}
