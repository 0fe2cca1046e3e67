package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** A user as a talk, reply, member list, sign-up list, task or notice embeds it. */
public class PersonEntity implements Serializable {

	private String uid;
	private String uname;
	private String truename;
	private String avatar;
	/** "male" or other. */
	private String gender;
	private String tips;
	/** 0 = not verified. */
	private int real;
	private String desc;
	private String addtime;
	private ArrayList<AttachmentEntity> attachment;
	private String actid;
	/** Sign-up status; 10 = approved. */
	private int statics;
	/** Spelled as the server spells it. */
	private ArrayList<CollegeInfoEntity> cologe;
	private String mobile;
	private ArrayList<PersonEntity> notice_process;

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getTruename() {
		return truename;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getGender() {
		return gender;
	}

	public String getTips() {
		return tips;
	}

	public int getReal() {
		return real;
	}

	public String getDesc() {
		return desc;
	}

	public String getAddtime() {
		return addtime;
	}

	public ArrayList<AttachmentEntity> getAttachment() {
		return attachment;
	}

	public String getActid() {
		return actid;
	}

	public int getStatics() {
		return statics;
	}

	public ArrayList<CollegeInfoEntity> getCologe() {
		return cologe;
	}

	public String getMobile() {
		return mobile;
	}

	public ArrayList<PersonEntity> getNotice_process() {
		return notice_process;
	}
}
