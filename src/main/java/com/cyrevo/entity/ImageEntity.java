/*
 * Holds one grid picture, either a local file path or a remote URL, with a tag, a selection flag
 * and an index. The fields are plain state behind accessors; nothing here is derived or checked.
 */
package com.cyrevo.entity;

import java.io.Serializable;

/** A local or remote picture; tagString "add" marks the add-button cell of a grid. */
public class ImageEntity implements Serializable {

	private String path;
	private String imageUrl;
	private String tagString;
	private boolean selected;
	/**
	 * The index the caller assigns; nothing here keeps it in step with the picture's actual place
	 * in a list.
	 */
	private int position;
	private int width;
	private int height;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTagString() {
		return tagString;
	}

	public void setTagString(String tagString) {
		this.tagString = tagString;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
