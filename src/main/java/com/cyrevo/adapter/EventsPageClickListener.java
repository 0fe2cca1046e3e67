/*
 * Opens AlbumPreGalleryActivity2 over all pager images. Each URL is wrapped in an ImageEntity path
 * in pager order, and the array is sent as the "datas" extra with the tapped page index as
 * "position".
 */
package com.cyrevo.adapter;

import android.content.Intent;
import android.view.View;

import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.entity.ImageEntity;

import java.util.ArrayList;

class EventsPageClickListener implements View.OnClickListener {

	final EventsPageAdapter adapter;
	private final int position;

	EventsPageClickListener(EventsPageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, AlbumPreGalleryActivity2.class);

		ArrayList<ImageEntity> albums = new ArrayList<ImageEntity>();

		Object[] objects = new Object[adapter.imageUrls.size()];
		for (int i = 0; i < adapter.imageUrls.size(); i++) {
			String url = adapter.imageUrls.get(i);
			ImageEntity album = new ImageEntity();
			album.setPath(url);
			albums.add(album);
			objects[i] = album;
		}

		// The array is built fresh on each tap, so it reflects the adapter's URL list at that
		// moment.
		intent.putExtra("datas", objects);
		intent.putExtra("position", position);
		adapter.context.startActivity(intent);
	}
}
