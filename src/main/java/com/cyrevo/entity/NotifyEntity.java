/*
 * Describes one notification record as a serializable holder. It keeps six string fields, the
 * counts sendnums, readnum and leave, a long sendtime and three PersonEntity lists. Getters and
 * setters only store and return values.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class NotifyEntity implements Serializable{
	
	private static final long serialVersionUID = 343331L;
	private String title,id,sendtype,sendtypeid,senduid,con;
	private int sendnums;
	/**
	 * These counts are set on their own; setting noread, hasread or hasleave never updates them,
	 * so nothing ties readnum or leave to those list sizes.
	 */
	private int readnum,leave;
	
	/**
	 * sendtime is a long, unlike the String createtime in ClubDetailEntity, and this class does
	 * not fix its unit.
	 */
	private long sendtime;

	/**
	 * Each of these three lists is null until set, and nothing stops one person from appearing in
	 * more than one list.
	 */
	private ArrayList<PersonEntity> noread,hasread,hasleave;
	
	
	public long getSendtime() {
		return sendtime;
	}
	public void setSendtime(long sendtime) {
		this.sendtime = sendtime;
	}
	public int getLeave() {
		return leave;
	}
	public void setLeave(int leave) {
		this.leave = leave;
	}
	public ArrayList<PersonEntity> getHasleave() {
		return hasleave;
	}
	public void setHasleave(ArrayList<PersonEntity> hasleave) {
		this.hasleave = hasleave;
	}
	public ArrayList<PersonEntity> getHasread() {
		return hasread;
	}
	public void setHasread(ArrayList<PersonEntity> hasread) {
		this.hasread = hasread;
	}
	public ArrayList<PersonEntity> getNoread() {
		return noread;
	}
	public void setNoread(ArrayList<PersonEntity> noread) {
		this.noread = noread;
	}
	public int getReadnum() {
		return readnum;
	}
	public void setReadnum(int readnum) {
		this.readnum = readnum;
	}
	public int getSendnums() {
		return sendnums;
	}
	public void setSendnums(int sendnums) {
		this.sendnums = sendnums;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSendtype() {
		return sendtype;
	}
	public void setSendtype(String sendtype) {
		this.sendtype = sendtype;
	}
	public String getSendtypeid() {
		return sendtypeid;
	}
	public void setSendtypeid(String sendtypeid) {
		this.sendtypeid = sendtypeid;
	}
	public String getSenduid() {
		return senduid;
	}
	public void setSenduid(String senduid) {
		this.senduid = senduid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCon() {
		return con;
	}
	public void setCon(String con) {
		this.con = con;
	}
	
	
}
