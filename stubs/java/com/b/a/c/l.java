// Stand-in for the Qiniu upload SDK's UpCompletionHandler (obfuscated name com.b.a.c.l).
package com.b.a.c;

import com.b.a.b.g;

import org.json.JSONObject;

public interface l {
	/** Called on the main thread when an upload ends: the stored key, the outcome and the JSON reply. */
	void a(String key, g info, JSONObject response);
}
