/*
 * Row record for the A-Z member lists. It combines a PersonEntity with flat member fields stored
 * beside it, the letter PinyinComparator sorts on, and a checked flag. It only stores values. The
 * flat fields such as uid and name are separate copies, so replacing or changing person does not
 * update them.
 */
package com.cyrevo.sortbar;

import com.cyrevo.entity.PersonEntity;

import java.io.Serializable;

/** A row of the A-Z sorted member lists: a person plus the member data and its index letter. */
public class SortModel implements Serializable {

	/**
	 * May be null when only the flat fields were set; no constructor requires it.
	 */
	private PersonEntity person;
	private String uid;
	/** The member record id (MembersEntity.id). */
	private String memberId;
	/** 1 = club admin, 0 = not. */
	private int admin;
	private String department;
	private String job;
	/** Spelled as MembersEntity spells it. */
	private String collage;
	private String name;
	/** Index letter of the row: "A".."Z" or "#". */
	private String sortLetters;
	/**
	 * Starts false; only setChecked changes it.
	 */
	private boolean checked;
	/** Sign-up status; 10 = approved, -1 = refused. */
	private int status;
	private String tips;
	private String school;
	private String addtime;
	private String actid;

	public PersonEntity getPerson() {
		return person;
	}

	public void setPerson(PersonEntity person) {
		this.person = person;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public int getAdmin() {
		return admin;
	}

	public void setAdmin(int admin) {
		this.admin = admin;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getCollage() {
		return collage;
	}

	public void setCollage(String collage) {
		this.collage = collage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	/**
	 * Must be set to a non-null letter before sorting, because PinyinComparator calls equals on it
	 * and throws on null.
	 */
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSchool() {
		return school;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setActid(String actid) {
		this.actid = actid;
	}
}
