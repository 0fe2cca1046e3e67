// Stand-in for the Umeng share SDK's SocializeEntity: the share service's record, named by its descriptor.
package com.umeng.socialize.bean;

public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
