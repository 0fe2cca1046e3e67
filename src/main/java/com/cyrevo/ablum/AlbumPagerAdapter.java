/*
 * Supplies the pages of a MyViewPager from a list of ImageEntity items, one zoomable PhotoView per
 * item. Each page loads the entity's image URL when it has one, and its local path otherwise.
 * Loading goes through the shared ImageLoader with the default display options and a single
 * fade-in loading listener. Every page shares one tap listener built with this adapter.
 */
package com.cyrevo.ablum;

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
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class AlbumPagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	private FadeInLoadingListener loadingListener = new FadeInLoadingListener();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private ArrayList<ImageEntity> images;
	SimpleCallback itemListener;
	/**
	 * A single tap listener, created with this adapter, is set on every page the adapter builds.
	 */
	uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener tapListener = new PhotoTapListener(this);

	public AlbumPagerAdapter(Context context, ArrayList<ImageEntity> images,
			SimpleCallback itemListener) {
		inflater = LayoutInflater.from(context);
		displayOptions = CommonUtils2.getDefaultImageOptions();
		this.images = images;
		this.itemListener = itemListener;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		return images == null ? 0 : images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createItemView(container, position);
	}

	/**
	 * The object passed in is the root view returned by createItemView, so it can be removed
	 * directly.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	public View createItemView(ViewGroup container, int position) {
		ImageEntity img = images.get(position);
		View imageLayout = inflater.inflate(R.layout.albums_item, container,
				false);
		PhotoView imageView = (PhotoView) imageLayout
				.findViewById(R.id.photoview);
		// The URL takes precedence, and the path is used only when getImageUrl returns null.
		if (img.getImageUrl() == null) {
			loadImage(img.getPath(), imageView);
		} else {
			loadImage(img.getImageUrl(), imageView);
		}
		imageView.setOnViewTapListener(tapListener);
		((MyViewPager) container).addView(imageLayout, 0);
		return imageLayout;
	}

	private void loadImage(String url, ImageView imageView) {
		// Loading is skipped when getInstance gave a null loader.
		if (imageLoader != null) {
			imageLoader.displayImage(url, imageView, displayOptions, loadingListener);
		}
	}

}
