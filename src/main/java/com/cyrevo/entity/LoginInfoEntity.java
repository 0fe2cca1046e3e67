/*
 * Carries the signed-in user's account fields as a server reply fills them. Most fields have
 * setters, so the local copy can be edited after profile changes. id, school_id, chatpwd and data
 * have only getters, so after deserialization nothing here can change them.
 */
package com.cyrevo.entity;

import com.easemob.chatuidemo.domain.User;

import java.io.Serializable;
import java.util.Map;

/** The signed-in user as reg/login and user/updatemessage answer it; cached by AppPreferences. */
public class LoginInfoEntity implements Serializable {

	private String id;
	private String uname;
	private String username;
	private String avatar;
	private String gender;
	private String school_id;
	private String clubid;
	private String chatpwd;
	private String moblie;
	private String pwd;
	/**
	 * Has no initializer, so it stays null unless deserialization fills it; callers must check
	 * before iterating.
	 */
	private Map<String, User> data;

	public String getId() {
		return id;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getClubid() {
		return clubid;
	}

	public void setClubid(String clubid) {
		this.clubid = clubid;
	}

	public String getChatpwd() {
		return chatpwd;
	}

	public String getMoblie() {
		return moblie;
	}

	public void setMoblie(String moblie) {
		this.moblie = moblie;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public Map<String, User> getData() {
		return data;
	}
}
