// Stand-in for the Qiniu upload SDK's ResponseInfo (obfuscated name com.b.a.b.g): the outcome of an upload.
package com.b.a.b;

public class g {
	/** HTTP status of the upload reply; -1 when the upload host could not be reached. */
	public final int e;
	/** The transport error, null when a reply came. */
	public final String error;

	public g(int status, String error) {
		this.e = status;
		this.error = error;
	}

	@Override
	public String toString() {
		return "{ResponseInfo: status=" + e + ", error=" + error + "}";
	}
}
