package com.cyrevo.entity;

import java.io.Serializable;

/** A college of a school; selected is local check-list state, not sent by the server. */
public class CollegeInfoEntity implements Serializable {

	private String id;
	private String collegename;
	private boolean selected;

	public String getId() {
		return id;
	}

	public String getCollegename() {
		return collegename;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
