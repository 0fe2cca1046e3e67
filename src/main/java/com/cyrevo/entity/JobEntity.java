package com.cyrevo.entity;

import java.io.Serializable;

/** A job filter entry of a club's member list. */
public class JobEntity implements Serializable {

	private String id;
	private String job;

	public String getId() {
		return id;
	}

	public String getJob() {
		return job;
	}
}
