/*
 * Opens the gallery preview at the tapped photo. Each URL in the adapter's imageUrls is wrapped in
 * an ImageEntity with that path, and the entities are passed as an Object array extra named
 * "datas". The "position" extra tells the gallery which photo to show first.
 */
package com.cyrevo.adapter;

import android.content.Intent;
import android.view.View;

import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.entity.ImageEntity;

import java.io.Serializable;
import java.util.ArrayList;

class PhotoClickListener implements View.OnClickListener {
    private final int position;

    PhotoClickListener(HomePageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final HomePageAdapter adapter;

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, AlbumPreGalleryActivity2.class);

        ArrayList<ImageEntity> imageUrls = new ArrayList<ImageEntity>();

        Object[] items = new Object[adapter.imageUrls.size()];

        String origialPath = null;
        for (int i = 0; i < adapter.imageUrls.size(); i++) {
            origialPath = adapter.imageUrls.get(i);
            ImageEntity imageItem = new ImageEntity();
            imageItem.setPath(origialPath);
            imageUrls.add(imageItem);
            items[i] = imageItem;
        }

        // The array goes in as a Serializable, so its ImageEntity elements must be serializable
        // when the intent is marshalled.
        intent.putExtra("datas", (Serializable) items);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);

    }
}
