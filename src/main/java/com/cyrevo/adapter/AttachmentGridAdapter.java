/*
 * Binds attachments to a grid of square thumbnails, loading each small image URL through the
 * shared image loader. Each bound cell tags its image view with its position and gets a fresh
 * AttachmentClickListener, which reads that tag at tap time to open the gallery at that picture. A
 * lone attachment is sized from its own width and height instead of the square cell.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.AttachmentEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class AttachmentGridAdapter extends BaseAdapter {

	ArrayList<AttachmentEntity> attachments;
	Context context;
	int itemSize;
	ArrayList<String> itemUrls;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	public AttachmentGridAdapter(Activity activity, ArrayList<AttachmentEntity> attachments,
			ImageLoader imageLoader, DisplayImageOptions displayOptions) {
		this.attachments = attachments;
		this.context = activity;

		this.imageLoader = CommonUtils2.getImageLoader();
		this.displayOptions = CommonUtils2.getDefaultImageOptions();

		// Cell side in pixels is three columns sharing the display width minus three padding gaps.
		// For example, width 1080 and padding 10 give (1080 - 30) / 3 = 350, and the int cast
		// drops any fraction.
		itemSize = (int) ((CommonUtils2.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.dynamic_padding_h) * 3) / 3);
		itemUrls = new ArrayList<String>();
	}

	public int getCount() {
		return attachments == null ? 0 : attachments.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_pic, null);
			viewHolder.picView = (ImageView) view.findViewById(R.id.iv_pic);
			viewHolder.picCountView = (TextView) view.findViewById(R.id.tv_pics_num);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		AttachmentEntity attachmentEntity = attachments.get(position);

		// 点击的的View
		viewHolder.picView.setTag(position);
		// A new listener is set on every bind because a recycled view still carries the previous
		// row's listener; the listener reads the tag just set, not a captured position.
		viewHolder.picView.setOnClickListener(new AttachmentClickListener(this, viewHolder));

		ViewGroup.LayoutParams params = viewHolder.picView.getLayoutParams();

		if (attachments.size() == 1) {// 如果只有一张图片的话，进行自适应图片的大小
			// A width or height of 0 means no size is known, so that side falls back to the square
			// cell size; nonzero values go through CommonUtils2.dpToPx.
			if (attachments.get(0).getWidth() == 0) {
				params.width = itemSize;
			} else {
				params.width = CommonUtils2.dpToPx(context, attachments.get(0).getWidth());
			}
			if (attachments.get(0).getHeight() == 0) {
				params.height = itemSize;
			} else {
				params.height = CommonUtils2.dpToPx(context, attachments.get(0).getHeight());
			}

			viewHolder.picView.setLayoutParams(params);
		} else {
			params.width = itemSize;
			params.height = itemSize;
			viewHolder.picView.setLayoutParams(params);
		}

		imageLoader.displayImage(attachmentEntity.getSmall(), viewHolder.picView, displayOptions);
		return view;
	}

	class ViewHolder {
		public ImageView picView;
		public TextView picCountView;
	}
}
