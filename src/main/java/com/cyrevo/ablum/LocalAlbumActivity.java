/*
 * Lists the device's image folders, built from one media-store query, and passes a tapped folder's
 * name, images and selection limit to LocalAlbumPreActivity for a result. When that screen returns
 * RESULT_OK for request 10020, its result intent becomes this activity's result unchanged and this
 * activity finishes, so the picker's caller receives the selection directly.
 */
package com.cyrevo.ablum;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.AlbumEntity;
import com.cyrevo.entity.ImageEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The phone's image folders, from the media store. A folder opens LocalAlbumPreActivity with the
 * same "maxImageCount"; its result ("selectedAlbumImages", "imagesPath") is handed on to the caller.
 */
public class LocalAlbumActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private AlbumListAdapter adapter;
	private int maxImageCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_album);

		// Defaults to 9 when the caller sent no limit; it is only passed on to the folder screen.
		maxImageCount = getIntent().getIntExtra("maxImageCount", 9);

		((TextView) findViewById(R.id.header_title)).setText(R.string.local_album);
		findViewById(R.id.header_left).setOnClickListener(this);

		ListView listView = (ListView) findViewById(R.id.album_lv);
		adapter = new AlbumListAdapter(this, loadAlbums());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/** Groups the media store's images by folder, newest first; paths are "file://" URIs. */
	private ArrayList<AlbumEntity> loadAlbums() {
		// LinkedHashMap keeps folders in first-seen order, and rows come newest first, so each
		// folder sits where its newest image appears and that image's path becomes the
		// AlbumEntity's second argument. Folders are keyed by display name, so two folders with
		// the same name merge into one entry.
		LinkedHashMap<String, AlbumEntity> albums = new LinkedHashMap<String, AlbumEntity>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor yields an empty list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = "file://" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
				AlbumEntity album = albums.get(name);
				if (album == null) {
					album = new AlbumEntity(name, path);
					albums.put(name, album);
				}
				ImageEntity image = new ImageEntity();
				image.setPath(path);
				album.getImages().add(image);
			}
			cursor.close();
		}
		return new ArrayList<AlbumEntity>(albums.values());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.header_left) {
			onBackPressed();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AlbumEntity album = adapter.getItem(position);
		Intent intent = new Intent(this, LocalAlbumPreActivity.class);
		intent.putExtra("name", album.getName());
		intent.putExtra("images", album.getImages());
		intent.putExtra("maxImageCount", maxImageCount);
		startActivityForResult(intent, 10020);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or other results leave this list open so another folder can be chosen.
		if (requestCode == 10020 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
