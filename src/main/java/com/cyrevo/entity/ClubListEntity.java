/*
 * Read-only holder of a club's id, name and avatar; each field stays null until deserialization
 * fills it.
 */
package com.cyrevo.entity;

import java.io.Serializable;

/** A club card. */
public class ClubListEntity implements Serializable {

	private String id;
	private String clubname;
	private String avatar;

	public String getId() {
		return id;
	}

	public String getClubname() {
		return clubname;
	}

	public String getAvatar() {
		return avatar;
	}
}
