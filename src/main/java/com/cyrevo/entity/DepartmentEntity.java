package com.cyrevo.entity;

import java.io.Serializable;

/** A department filter entry of a club's member list. */
public class DepartmentEntity implements Serializable {

	private String id;
	private String department;

	public String getId() {
		return id;
	}

	public String getDepartment() {
		return department;
	}
}
