package com.cyrevo.entity;

import java.io.Serializable;

/** An image attached to a talk or reply, with its size in pixels (0 when unknown). */
public class AttachmentEntity implements Serializable {

	private String small;
	private String big;
	private int width;
	private int height;

	public String getSmall() {
		return small;
	}

	public String getBig() {
		return big;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
