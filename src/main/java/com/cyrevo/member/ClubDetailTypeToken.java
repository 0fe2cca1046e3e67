/*
 * Subclasses Gson's TypeToken to capture ClubDetailEntity, so ClubDetailLoadCallback can parse its
 * reply into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

class ClubDetailTypeToken extends TypeToken<ClubDetailEntity> {

	final ClubDetailLoadCallback callback;
	
	ClubDetailTypeToken(ClubDetailLoadCallback callback) {
		this.callback = callback;
	}
	
}
