/*
 * Read-only holder of an event's id, name and logo; with no setters, values arrive only through
 * deserialization.
 */
package com.cyrevo.entity;

import java.io.Serializable;

/** A club's latest event. */
public class ActiveEntity implements Serializable {

	private String id;
	private String act_name;
	private String act_logo;

	public String getId() {
		return id;
	}

	public String getAct_name() {
		return act_name;
	}

	public String getAct_logo() {
		return act_logo;
	}
}
