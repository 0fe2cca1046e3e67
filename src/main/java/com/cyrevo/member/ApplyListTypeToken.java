/*
 * Subclasses Gson's TypeToken to capture MembersEntityWap, so ApplyListCallback can parse its
 * reply into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class ApplyListTypeToken extends TypeToken<MembersEntityWap> {

	final ApplyListCallback callback;
	
	ApplyListTypeToken(ApplyListCallback callback) {
		this.callback = callback;
	}
	
}
