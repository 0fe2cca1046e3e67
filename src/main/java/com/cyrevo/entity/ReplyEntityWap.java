/*
 * Wraps a list of ReplyEntity items under a data field, so that a reply body binds to one object.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** The replies of a talk. */
public class ReplyEntityWap implements Serializable {

	private ArrayList<ReplyEntity> data;

	public ArrayList<ReplyEntity> getData() {
		return data;
	}

	public void setData(ArrayList<ReplyEntity> data) {
		this.data = data;
	}
}
