package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TalkEntityWap implements Serializable {
	private static final long serialVersionUID = -3122934090444726835L;
	private ArrayList<TalkEntity> data;
	/**
	 * rsnum is set on its own. Nothing here ties it to data.size().
	 */
	private int rsnum;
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

	/**
	 * @return the data
	 */
	public ArrayList<TalkEntity> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ArrayList<TalkEntity> data) {
		this.data = data;
	}
}
