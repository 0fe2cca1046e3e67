package com.cyrevo.entity;

import java.io.Serializable;

/** A photo of a club album; selected is local edit-mode state. */
public class ClubPhotoEntity implements Serializable {

	private String id;
	/** Thumbnail URL. */
	private String photourl;
	/** Full image URL. */
	private String photokey;
	/** Paging cursor. */
	private long time;
	private boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhotourl() {
		return photourl;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public String getPhotokey() {
		return photokey;
	}

	public void setPhotokey(String photokey) {
		this.photokey = photokey;
	}

	public long getTime() {
		return time;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
