package com.cyrevo.entity;

/** The latest app version; a blank loadpath means the app is up to date. */
public class VersionEntity {

	private String loadpath;

	public String getLoadpath() {
		return loadpath;
	}
}
