/*
 * Binds picked images to a grid where one entry tagged "add" acts as the add-photo button and
 * every other entry shows its photo with a delete button. Both the image and delete views carry
 * the position as a tag. On each bind they get new AddImageClickListener or
 * RemoveItemClickListener instances, built from this adapter and the row holder. The images list
 * is held, not copied, so clearImages and outside edits affect the same list.
 */
package com.cyrevo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jalterio.cn.R;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.entity.ImageEntity;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

	Context context;
	ArrayList<ImageEntity> images;
	String sourceName;
	SelectPhotoPopup host;
	View parentView;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public PhotoGridAdapter(Context context, ArrayList<ImageEntity> images, SelectPhotoPopup host, View parentView,
			String sourceName) {
		this.context = context;
		this.sourceName = sourceName;
		this.imageLoader = ImageLoader.getInstance();
		this.images = images;
		this.host = host;
		this.parentView = parentView;
		// Uses a white placeholder while loading, for an empty URL and on failure. RGB_565 uses
		// half the memory per pixel of ARGB_8888, and EXIF orientation is applied. Images are
		// scaled exactly to the target size and cached on disk.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.white).showImageForEmptyUri(R.drawable.white)
				.showImageOnFail(R.drawable.white).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).build();
	}

	public int getCount() {
		return images.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageEntity image = images.get(position);

		View view;
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();

			// sourceName must be non-null; only the exact value "EventsEditorActivity" picks the
			// smaller cell layout.
			if (sourceName.equals("EventsEditorActivity")) {
				view = LayoutInflater.from(context).inflate(R.layout.grid_add_photo_samall_item, null);
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.grid_add_photo_item, null);
			}

			viewHolder.photoView = (ImageView) view.findViewById(R.id.photo_im);
			viewHolder.deleteButton = (ImageView) view.findViewById(R.id.delete_im);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		// 添加标志位
		if (image.getTagString() != null && image.getTagString().equals("add")) {
			viewHolder.photoView.setTag(position);
			this.loadImage(image.getPath(), viewHolder.photoView);
			viewHolder.photoView.setImageResource(R.drawable.addimg_big);
			viewHolder.deleteButton.setVisibility(View.GONE);
			viewHolder.photoView.setOnClickListener(new AddImageClickListener(this, viewHolder));
		} else {
			viewHolder.photoView.setTag(position);
			this.loadImage(image.getPath(), viewHolder.photoView);
			// Clearing the listener matters because a recycled cell may still hold the add
			// listener from an earlier bind.
			viewHolder.photoView.setOnClickListener(null);
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
		}

		// The delete listener is attached even to the add entry, whose delete button is hidden.
		viewHolder.deleteButton.setTag(position);
		viewHolder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, viewHolder));

		return view;
	}

	public ArrayList<ImageEntity> getImages() {
		return images;
	}

	public void setImages(ArrayList<ImageEntity> images) {
		this.images = images;
		this.notifyDataSetChanged();
	}

	private void loadImage(String path, ImageView imageView) {
		if (imageLoader != null) {
			imageLoader.displayImage(path, imageView, displayOptions);
		}
	}

	/**
	 * Clears the held list in place, so the caller's list is emptied too.
	 */
	public void clearImages() {
		images.clear();
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		public ImageView photoView;
		public ImageView deleteButton;
	}
}
