/*
 * Represents one member entry as a serializable holder. It keeps id strings, an int admin, a
 * nested PersonEntity in uinfo, job, department and areas as single strings, a collage string and
 * an isSelected flag. Its accessors only store and return values.
 */
package com.cyrevo.entity;

import java.io.Serializable;

public class MembersEntity implements Serializable{

	
	private static final long serialVersionUID = -3122934090444726835L;
	private int admin;
	/**
	 * All six are Strings, addtime included, so no time parsing happens here.
	 */
	private String id,conid,uid,addtime,statics,dispense;
	private PersonEntity uinfo;
	private String job,department;
	/**
	 * areas is a single String here, while MembersEntityWap and ClubDetailEntity hold AreaEntity
	 * lists.
	 */
	private String areas;
	/**
	 * The accessors are isSelected and setSelected, so JavaBeans introspection exposes this as the
	 * property selected rather than isSelected; it starts false.
	 */
	private boolean isSelected;
	
	private String collage;
	
	

	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getAreas() {
		return areas;
	}
	public void setAreas(String areas) {
		this.areas = areas;
	}
	public int getAdmin() {
		return admin;
	}
	public void setAdmin(int admin) {
		this.admin = admin;
	}
	public String getConid() {
		return conid;
	}
	public void setConid(String conid) {
		this.conid = conid;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getStatics() {
		return statics;
	}
	public void setStatics(String statics) {
		this.statics = statics;
	}
	public String getDispense() {
		return dispense;
	}
	public void setDispense(String dispense) {
		this.dispense = dispense;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public PersonEntity getUinfo() {
		return uinfo;
	}
	public void setUinfo(PersonEntity uinfo) {
		this.uinfo = uinfo;
	}
	public String getCollage() {
		return collage;
	}
	public void setCollage(String collage) {
		this.collage = collage;
	}

	
	
}
