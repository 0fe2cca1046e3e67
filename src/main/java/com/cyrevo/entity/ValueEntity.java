package com.cyrevo.entity;

import java.io.Serializable;

/** An id/label pair: a club job, department or area filter entry, or a club in common (with its avatar). */
public class ValueEntity implements Serializable {

	private String id;
	private String value;
	private String avatar;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAvatar() {
		return avatar;
	}
}
