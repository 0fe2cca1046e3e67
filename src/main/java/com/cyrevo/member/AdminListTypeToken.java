/*
 * Subclasses Gson's TypeToken to capture MembersEntityWap, so AdminListCallback can parse its
 * reply into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class AdminListTypeToken extends TypeToken<MembersEntityWap> {

	final AdminListCallback callback;
	
	AdminListTypeToken(AdminListCallback callback) {
		this.callback = callback;
	}
	
}
