/*
 * Pages through home header image URLs for a MyViewPager, loading each into an inflated page
 * through the shared image loader. The page view is added to the container and also returned as
 * the page key, so isViewFromObject checks identity and destroyItem removes the same view. Each
 * page gets a PhotoClickListener built with this adapter and the page position.
 */
package com.cyrevo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.utils.CommonUtils2;

import java.util.List;

public class HomePageAdapter extends PagerAdapter {

	Context context;
	List<String> imageUrls;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public HomePageAdapter(List<String> imageUrls, Context context) {
		this.imageUrls = imageUrls;
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2.getDefaultImageOptions();
	}

	@Override
	public int getCount() {
		return this.imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public View createPageView(ViewGroup container, final int position) {

		// Not attached on inflate; it is added at index 0 of the container, which must be a
		// MyViewPager for the cast to succeed.
		View view = LayoutInflater.from(context).inflate(R.layout.list_home_header_item, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.photo_im);
		String imagepath = imageUrls.get(position);
		imageLoader.displayImage(imagepath, imageView, displayOptions);
		((MyViewPager) container).addView(view, 0);

		view.setOnClickListener(new PhotoClickListener(this, position));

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
