/*
 * Holds a list of MembersEntity items, lists of JobEntity, DepartmentEntity and AreaEntity items,
 * and two ints, rsnum and privates, in one serializable object.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MembersEntityWap implements Serializable{

	
	private static final long serialVersionUID = -3122934090444726835L;
	/**
	 * Both ints default to 0; rsnum is set independently, so nothing ties it to the size of data.
	 */
	private int rsnum,privates;
	private ArrayList<JobEntity> jobs;
	private ArrayList<DepartmentEntity> departments;
	private ArrayList<AreaEntity> areas;
	/**
	 * data holds MembersEntity items, whose job, department and areas are plain Strings rather
	 * than these entity lists.
	 */
	private ArrayList<MembersEntity> data;
	
	
	public ArrayList<AreaEntity> getAreas() {
		return areas;
	}
	public void setAreas(ArrayList<AreaEntity> areas) {
		this.areas = areas;
	}
	public ArrayList<DepartmentEntity> getDepartments() {
		return departments;
	}
	public void setDepartments(ArrayList<DepartmentEntity> departments) {
		this.departments = departments;
	}
	public ArrayList<JobEntity> getJobs() {
		return jobs;
	}
	public void setJobs(ArrayList<JobEntity> jobs) {
		this.jobs = jobs;
	}
	public int getRsnum() {
		return rsnum;
	}
	public void setRsnum(int rsnum) {
		this.rsnum = rsnum;
	}
	public int getPrivates() {
		return privates;
	}
	public void setPrivates(int privates) {
		this.privates = privates;
	}
	public ArrayList<MembersEntity> getData() {
		return data;
	}
	public void setData(ArrayList<MembersEntity> data) {
		this.data = data;
	}
	
	
}
