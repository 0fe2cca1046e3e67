/*
 * Supplies a grid of 18 cells built from the grid_organiza_chid_item layout. getView inflates a
 * cell or reuses one through a view holder, attaches a new OrganizaChildClickListener and sets no
 * text or image on it. The constructor keeps the passed image list and builds two local lists from
 * fixed sample URLs: one with a single entry and one holding the same ImageEntity object nine
 * times. getCount, getItem and getItemId return constants and do not read any of these lists.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class OrganizaChildAdapter extends BaseAdapter {

	private ArrayList<ImageEntity> images;

	/**
	 * One-entry list filled in the constructor with a fixed sample URL.
	 */
	private ArrayList<ImageEntity> sampleImages;

	/**
	 * Holds nine references to the same ImageEntity, so changing one element changes all nine.
	 */
	private ArrayList<ImageEntity> placeholderImages;
	private Activity activity;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public OrganizaChildAdapter(Activity activity, ArrayList<ImageEntity> images) {
		this.activity = activity;
		this.images = images;
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2.getDefaultImageOptions();

		sampleImages = new ArrayList<ImageEntity>();
		ImageEntity image = new ImageEntity();
		image.setImageUrl("http://cdn.example/sample-image?jpg");
		sampleImages.add(image);

		placeholderImages = new ArrayList<ImageEntity>();
		ImageEntity image2 = new ImageEntity();
		image2.setImageUrl("http://cdn.example/sample-image?jpg");

		ImageEntity image3 = new ImageEntity();
		image3.setImageUrl("http://cdn.example/sample-image?jpg");

		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);
		placeholderImages.add(image2);

	}

	@Override
	public int getCount() {
		// Fixed at 18, whatever the sizes of images or the two sample lists.
		return 18;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		OrganizaChildViewHolder holder;

		if (convertView == null) {

			holder = new OrganizaChildViewHolder();

			convertView = LayoutInflater.from(activity).inflate(
					R.layout.grid_organiza_chid_item, null);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_im);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);

			convertView.setTag(holder);
		} else {
			holder = (OrganizaChildViewHolder) convertView.getTag();

		}

		// A fresh listener object is created on every bind, including for reused cells.
		convertView.setOnClickListener(new OrganizaChildClickListener(this));

		return convertView;
	}

	class OrganizaChildViewHolder {

		public TextView nameView;
		public ImageView iconView;

	}

}
