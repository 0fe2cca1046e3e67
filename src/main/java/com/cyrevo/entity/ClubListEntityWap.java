/*
 * Carries a list of ClubListEntity items, a list of hottags strings and an int rsnum in one
 * serializable holder.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubListEntityWap implements Serializable {
	private static final long serialVersionUID = 14657567L;
	private ArrayList<ClubListEntity> data;
	private ArrayList<String> hottags;
	/**
	 * rsnum is set separately from data, so nothing ties it to data.size(); it stays 0 until set.
	 */
	private int rsnum;

	public ArrayList<ClubListEntity> getData() {
		return data;
	}

	public void setData(ArrayList<ClubListEntity> data) {
		this.data = data;
	}

	public ArrayList<String> getHottags() {
		return hottags;
	}

	public void setHottags(ArrayList<String> hottags) {
		this.hottags = hottags;
	}

	public int getRsnum() {
		return rsnum;
	}

	public void setRsnum(int rsnum) {
		this.rsnum = rsnum;
	}

}
