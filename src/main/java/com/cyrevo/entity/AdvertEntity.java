/*
 * Read-only holder of one banner's picture; nothing here sets pic.
 */
package com.cyrevo.entity;

import java.io.Serializable;

/** A home banner. */
public class AdvertEntity implements Serializable {

	private String pic;

	public String getPic() {
		return pic;
	}
}
