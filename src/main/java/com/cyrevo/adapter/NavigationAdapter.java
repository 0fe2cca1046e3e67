/*
 * Pages through drawable resource ids, inflating one page per id and setting that drawable as the
 * image view's background. Page views are added to the MyViewPager container and returned as their
 * own keys, so isViewFromObject compares identity and destroyItem removes the same view. Pages
 * have no click handling.
 */
package com.cyrevo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.MyViewPager;

import java.util.List;

public class NavigationAdapter extends PagerAdapter {

	private Context context;
	private List<Integer> iconResIds;

	public NavigationAdapter(List<Integer> iconResIds, Context context) {
		this.iconResIds = iconResIds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.iconResIds == null ? 0 : iconResIds.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public View createPageView(ViewGroup container, final int position) {

		View view = LayoutInflater.from(context).inflate(R.layout.page_navigation_item, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.photo_im);
		Integer iconresid = iconResIds.get(position);
		// Set as the background rather than the image content, so the drawable stretches to fill
		// the view's bounds.
		imageView.setBackgroundResource(iconresid);
		((MyViewPager) container).addView(view, 0);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		((MyViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPageView(container, position);
	}
}
