package com.cyrevo.entity;

import java.util.ArrayList;

/** A local gallery folder. */
public class AlbumEntity {

	private String name;
	private String coverUri;
	private ArrayList<ImageEntity> images;

	/** A folder named name whose cover is coverUri, with no images yet. */
	public AlbumEntity(String name, String coverUri) {
		this.name = name;
		this.coverUri = coverUri;
		this.images = new ArrayList<ImageEntity>();
	}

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
