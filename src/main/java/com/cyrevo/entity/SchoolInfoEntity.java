/*
 * Holds a school's id and name. HomeFragment.onSchoolChanged sends the id as the school of its
 * index request.
 */
package com.cyrevo.entity;

import java.io.Serializable;

/** A school. */
public class SchoolInfoEntity implements Serializable {

	private String id;
	private String schoolname;

	public String getId() {
		return id;
	}

	public String getSchoolname() {
		return schoolname;
	}
}
