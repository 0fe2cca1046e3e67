/*
 * Pairs a list of ClubAlbumEntity items with a privates String array in one serializable holder
 * with plain accessors.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubAlbumEntityWap implements Serializable{

	
	private static final long serialVersionUID = -3122934090444726835L;
	private ArrayList<ClubAlbumEntity> data;
	
	private String[] privates;

	public ArrayList<ClubAlbumEntity> getData() {
		// Returns the held list itself, so changes made through it alter this object.
		return data;
	}
	public void setData(ArrayList<ClubAlbumEntity> data) {
		this.data = data;
	}
	public String[] getPrivates() {
		return privates;
	}
	public void setPrivates(String[] privates) {
		this.privates = privates;
	}
	
}
