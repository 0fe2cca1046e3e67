/*
 * Subclasses Gson's TypeToken to capture UserDataEntity, so MemberInfoLoadCallback can parse the
 * profile reply into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.UserDataEntity;

class MemberInfoTypeToken extends TypeToken<UserDataEntity> {

	final MemberInfoLoadCallback callback;
	
	MemberInfoTypeToken(MemberInfoLoadCallback callback) {
		this.callback = callback;
	}
	
}
