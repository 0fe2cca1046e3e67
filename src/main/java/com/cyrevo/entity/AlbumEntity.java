package com.cyrevo.entity;

import java.util.ArrayList;

/** A local gallery folder. */
public class AlbumEntity {

	private String name;
	private String coverUri;
	private ArrayList<ImageEntity> images;

	public String getName() {
		return name;
	}

	public String getCoverUri() {
		return coverUri;
	}

	public ArrayList<ImageEntity> getImages() {
		return images;
	}
}
