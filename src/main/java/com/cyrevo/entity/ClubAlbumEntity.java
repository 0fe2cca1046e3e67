package com.cyrevo.entity;

import java.io.Serializable;

/** A club photo album; selected is local edit-mode state. */
public class ClubAlbumEntity implements Serializable {

	private String id;
	private String albumname;
	/** Cover URL. */
	private String avatar;
	/** Photo count, as text. */
	private String num;
	private boolean selected;

	public String getId() {
		return id;
	}

	public String getAlbumname() {
		return albumname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNum() {
		return num;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
