/*
 * Bundles lists of AdvertEntity, EventsEntity and ClubListEntity items with a TalkEntityWap and a
 * schoolname string into one serializable object.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class IndexEntity implements Serializable{

	private static final long serialVersionUID = 14212L;
	private ArrayList<AdvertEntity> adarr;
	/**
	 * act reuses EventsEntity and club reuses ClubListEntity, the same element types used by
	 * ClubSwitchEntityWap and ClubListEntityWap.
	 */
	private ArrayList<EventsEntity> act;
	private ArrayList<ClubListEntity> club;
	private TalkEntityWap talk;
	private String schoolname;
	
	public String getSchoolname() {
		return schoolname;
	}
	public void setSchoolname(String schoolname) {
		this.schoolname = schoolname;
	}
	public ArrayList<ClubListEntity> getClub() {
		// Returns the stored list, not a copy, so edits made through it change this object's
		// state.
		return club;
	}
	public void setClub(ArrayList<ClubListEntity> club) {
		this.club = club;
	}
	public ArrayList<EventsEntity> getAct() {
		return act;
	}
	public void setAct(ArrayList<EventsEntity> act) {
		this.act = act;
	}
	public ArrayList<AdvertEntity> getAdarr() {
		return adarr;
	}
	public void setAdarr(ArrayList<AdvertEntity> adarr) {
		this.adarr = adarr;
	}
	public TalkEntityWap getTalk() {
		return talk;
	}
	public void setTalk(TalkEntityWap talk) {
		this.talk = talk;
	}
	
}
