/*
 * Holds three separate ClubListEntity lists, myclub, joinclub and focus, in one serializable
 * object. Each list has its own getter and setter, and nothing checks for overlap between them.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubSwitchEntityWap implements Serializable{

	
	private static final long serialVersionUID = 33331L;
	private ArrayList<ClubListEntity> myclub;
	private ArrayList<ClubListEntity> joinclub;
	/**
	 * Unlike ClubDetailEntity, whose focus is an int, focus here is a list.
	 */
	private ArrayList<ClubListEntity> focus;
	
	public ArrayList<ClubListEntity> getMyclub() {
		return myclub;
	}
	public void setMyclub(ArrayList<ClubListEntity> myclub) {
		this.myclub = myclub;
	}
	public ArrayList<ClubListEntity> getJoinclub() {
		return joinclub;
	}
	public void setJoinclub(ArrayList<ClubListEntity> joinclub) {
		this.joinclub = joinclub;
	}
	public ArrayList<ClubListEntity> getFocus() {
		return focus;
	}
	public void setFocus(ArrayList<ClubListEntity> focus) {
		this.focus = focus;
	}
	
	
}
