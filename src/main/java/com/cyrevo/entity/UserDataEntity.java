/*
 * Read-only profile record: every field has only a getter, so deserialization fills it and callers
 * only display it. The nested school and college objects, the sameclub list and the hobbies array
 * are returned as the same references. A caller that edits them changes this record.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's profile as user/view answers it. */
public class UserDataEntity implements Serializable {

	private String avatar;
	private String nickname;
	private String username;
	private String gender;
	private String birthday;
	private String introduce;
	private String mobile;
	private String grade;
	private String classname;
	private String dormitory;
	private String specialt;
	/**
	 * Has no initializer, so it is null unless filled; check it before reading its length.
	 */
	private String[] hobbies;
	private SchoolInfoEntity school;
	/**
	 * Can be null independently of school, because each nested object is read on its own.
	 */
	private CollegeInfoEntity college;
	/** Clubs the viewer shares with this user. */
	private ArrayList<ValueEntity> sameclub;

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUsername() {
		return username;
	}

	public String getGender() {
		return gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getMobile() {
		return mobile;
	}

	public String getGrade() {
		return grade;
	}

	public String getClassname() {
		return classname;
	}

	public String getDormitory() {
		return dormitory;
	}

	public String getSpecialt() {
		return specialt;
	}

	public String[] getHobbies() {
		return hobbies;
	}

	public SchoolInfoEntity getSchool() {
		return school;
	}

	public CollegeInfoEntity getCollege() {
		return college;
	}

	public ArrayList<ValueEntity> getSameclub() {
		return sameclub;
	}
}
