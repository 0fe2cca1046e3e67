/*
 * Opens the full-size gallery when a grid thumbnail is tapped. The position tagged on the tapped
 * image view selects the starting page. Each attachment's big image path is wrapped in an
 * ImageEntity in list order, so gallery index i matches attachment i.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.entity.AttachmentEntity;
import com.cyrevo.entity.ImageEntity;

import java.util.ArrayList;

class AttachmentClickListener implements View.OnClickListener {

	final AttachmentGridAdapter adapter;
	private final AttachmentGridAdapter.ViewHolder holder;

	AttachmentClickListener(AttachmentGridAdapter adapter, AttachmentGridAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		int tag = (Integer) holder.picView.getTag();

		ArrayList<ImageEntity> albums = new ArrayList<ImageEntity>();

		Object[] objects = new Object[adapter.attachments.size()];
		for (int i = 0; i < adapter.attachments.size(); i++) {
			AttachmentEntity entity = adapter.attachments.get(i);
			ImageEntity albumEntity = new ImageEntity();
			albumEntity.setPath(entity.getBig());
			albums.add(albumEntity);
			objects[i] = albumEntity;
		}

		// The cast holds because AttachmentGridAdapter stores the Activity it was built with as
		// its context.
		AlbumPreGalleryActivity2.start((Activity) adapter.context, objects, tag);
	}
}
