/*
 * Subclasses Gson's TypeToken to capture MembersEntityWap, so AdminMembersLoadCallback can parse
 * its first-page reply into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class AdminMembersLoadTypeToken extends TypeToken<MembersEntityWap> {

	final AdminMembersLoadCallback callback;
	
	AdminMembersLoadTypeToken(AdminMembersLoadCallback callback) {
		this.callback = callback;
	}
	
}
