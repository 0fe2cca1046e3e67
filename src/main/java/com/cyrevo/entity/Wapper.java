package com.cyrevo.entity;

/**
 * Unlike the other wrappers, this class is not Serializable, so it cannot be passed where a
 * Serializable is required.
 */
public class Wapper {
	private String privates[];
	private int rsnum;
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
