/*
 * Cycles the home banner pager one page per message 1 and reposts itself every 2000 ms while
 * HomeFragment.adverts is non-empty; an empty list ends the loop.
 */
package com.cyrevo.fragment;

import android.os.Handler;
import android.os.Message;

// 自动滚动的handler
class AutoScrollHandler extends Handler {

	final HomeFragment fragment;

	AutoScrollHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (HomeFragment.adverts != null && HomeFragment.adverts.size() > 0) {
				int total = HomeFragment.adverts.size();
				int currentPosition = HomeFragment.bannerPager.getCurrentItem();
				// Wraps after the last page: with 3 adverts, page 2 goes to page 0.
				int nextPosition = currentPosition + 1 == total ? 0 : currentPosition + 1;
				HomeFragment.bannerPager.setCurrentItem(nextPosition, true);
				sendEmptyMessageDelayed(1, 2000L);
			}
			break;
		default:
			break;
		}
	}
}
