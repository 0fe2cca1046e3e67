/*
 * Pages over a list of prebuilt views, each view serving as its own page key. A view is added to
 * the pager when its page is created and removed, looked up by position, when its page is
 * destroyed.
 */
package com.cyrevo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

	private List<View> views = new ArrayList<View>();

	public MyViewPagerAdapter() {
		super();
	}

	public MyViewPagerAdapter(List<View> views) {
		super();
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * Only appends; the pager learns of the new page once the caller calls notifyDataSetChanged.
	 */
	public void addView(View view) {
		views.add(view);
	}
}
