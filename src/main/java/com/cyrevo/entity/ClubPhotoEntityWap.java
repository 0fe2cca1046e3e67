/*
 * Adds a list of ClubPhotoEntity items to whatever Wapper provides, and marks the result
 * serializable.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubPhotoEntityWap extends Wapper implements Serializable{

	private static final long serialVersionUID = 1L;
	private ArrayList<ClubPhotoEntity> data;
	public ArrayList<ClubPhotoEntity> getData() {
		return data;
	}
	public void setData(ArrayList<ClubPhotoEntity> data) {
		this.data = data;
	}
	
	
}
