/*
 * Appends the next page of home talks: it parses the response into HomeFragment.indexEntity, adds
 * its talks to the existing adapter and scrolls to the first new one.
 */
package com.cyrevo.fragment;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class TalkRefreshCallback implements ICallback {
	@Override
	public void success(Object result) {
		HomeFragment.isLoading = false;
		HomeFragment.refreshView.onFooterRefreshComplete();
		try {
			HomeFragment.indexEntity = CommonUtils2.createGson().fromJson(result.toString(), new TalkRefreshTypeToken(this).getType());
		} catch (Exception e) {
			// A parse failure returns without calling fail(), so the earlier indexEntity stays in
			// place.
			return;
		}
		if (HomeFragment.indexEntity != null) {
			ArrayList<TalkEntity> talkEntities = HomeFragment.indexEntity.getTalk().getData();
			if (talkEntities != null && talkEntities.size() > 0) {
				int scroolPosition = HomeFragment.talkAdapter.getCount(); // 记录当前动态位置用于跳转
				HomeFragment.talkAdapter.addTalks(talkEntities);
				// The old count is the index of the first appended talk; for example, with 20 rows
				// loaded, setSelection(20) is called.
				HomeFragment.listView.setSelection(scroolPosition);
			}
		}
	}

	@Override
	public void fail(String error) {
		HomeFragment.isLoading = false;
		HomeFragment.refreshView.onFooterRefreshComplete();
	}
}
