/*
 * Holds a list of MessageEntity items named club and an int replynum in one serializable object
 * with plain accessors.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageEntityWap implements Serializable{

	
	private static final long serialVersionUID = -3122934090444726835L;
	/**
	 * replynum is stored on its own and is not derived from the club list.
	 */
	private int replynum;
	private ArrayList<MessageEntity> club;
	
	
	public ArrayList<MessageEntity> getClub() {
		return club;
	}
	public void setClub(ArrayList<MessageEntity> club) {
		this.club = club;
	}
	public int getReplynum() {
		return replynum;
	}
	public void setReplynum(int replynum) {
		this.replynum = replynum;
	}
	
	
}
