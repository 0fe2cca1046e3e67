package com.cyrevo.entity;

/** A photo as the album photo upload answers it. */
public class PhotoEntity {

	private String id;
	private String url;

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}
}
