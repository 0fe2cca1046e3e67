package com.cyrevo.entity;

import java.io.Serializable;

/** A notice (user/mynotys or a push) or a club-conversation summary row; type picks the screen it opens. */
public class MessageEntity implements Serializable {

	private String id;
	private String type;
	private String typeid;
	private String con;
	private String sendtime;
	/** 0 = unread. */
	private int hasread;
	private String avatar;
	private String name;
	/** Unread count. */
	private int num;
	private String noticeid;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}

	public String getCon() {
		return con;
	}

	public String getSendtime() {
		return sendtime;
	}

	public int getHasread() {
		return hasread;
	}

	public void setHasread(int hasread) {
		this.hasread = hasread;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getNoticeid() {
		return noticeid;
	}
}
