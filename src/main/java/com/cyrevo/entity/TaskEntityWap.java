package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unlike the other entity classes, this one has its own serialVersionUID value. rsnum and privates
 * are set independently of data, and nothing keeps rsnum equal to data.size().
 */
public class TaskEntityWap implements Serializable{
	/**
	 * 工作管理序列化包装类
	 */
	private static final long serialVersionUID = -312450444726835L;
	private ArrayList<TaskEntity> data;
	private int rsnum;
	private String[] privates;
	/**
	 * @return the data
	 */
	public ArrayList<TaskEntity> getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(ArrayList<TaskEntity> data) {
		this.data = data;
	}
	
	/**
	 * @return the privates
	 */
	public String[] getPrivates() {
		return privates;
	}
	/**
	 * @param privates the privates to set
	 */
	public void setPrivates(String[] privates) {
		this.privates = privates;
	}
	/**
	 * @return the rsnum
	 */
	public int getRsnum() {
		return rsnum;
	}
	/**
	 * @param rsnum the rsnum to set
	 */
	public void setRsnum(int rsnum) {
		this.rsnum = rsnum;
	}
}
