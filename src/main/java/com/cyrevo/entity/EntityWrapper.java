/*
 * Holds a Meta object and an int totalsize; unlike the other holders, it does not implement
 * Serializable.
 */
package com.cyrevo.entity;

public class EntityWrapper{
	private Meta meta;
	private int totalsize;
	
	public Meta getMeta() {
		return meta;
	}
	public void setMeta(Meta meta) {
		this.meta = meta;
	}
	public int getTotalsize() {
		return totalsize;
	}
	public void setTotalsize(int totalsize) {
		this.totalsize = totalsize;
	}
	
	
}
