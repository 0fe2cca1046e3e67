package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** A club area: a named group of colleges. */
public class AreaEntity implements Serializable {

	private String id;
	private String value;
	/** Spelled as the server spells it. */
	private ArrayList<CollegeInfoEntity> cologe;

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

	public ArrayList<CollegeInfoEntity> getCologe() {
		return cologe;
	}

	public void setCologe(ArrayList<CollegeInfoEntity> cologe) {
		this.cologe = cologe;
	}
}
