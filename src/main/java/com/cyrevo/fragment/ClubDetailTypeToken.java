/*
 * Captures ClubDetailEntity as a Gson type for ClubDetailCallback; the stored callback is never
 * read here.
 */
package com.cyrevo.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

class ClubDetailTypeToken extends TypeToken<ClubDetailEntity> {
	
	final ClubDetailCallback callback;

	ClubDetailTypeToken(ClubDetailCallback callback) {
		this.callback = callback;
	}
	

}
