/*
 * Holds an uploaded object's key and URL.
 */
package com.cyrevo.upload;

public class UploadResult {
	private String key;
	private String url;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
