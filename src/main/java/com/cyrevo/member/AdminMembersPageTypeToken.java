/*
 * Subclasses Gson's TypeToken to capture MembersEntityWap, so AdminMembersPageCallback can parse
 * each further page into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class AdminMembersPageTypeToken extends TypeToken<MembersEntityWap> {

	final AdminMembersPageCallback callback;
	
	AdminMembersPageTypeToken(AdminMembersPageCallback callback) {
		this.callback = callback;
	}
	
}
