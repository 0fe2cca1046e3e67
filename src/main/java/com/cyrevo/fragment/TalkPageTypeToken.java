/*
 * Captures ClubDetailEntity as a Gson type for TalkPageCallback; the stored callback is never read
 * here.
 */
package com.cyrevo.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

class TalkPageTypeToken extends TypeToken<ClubDetailEntity> {
	
	final TalkPageCallback callback;

	TalkPageTypeToken(TalkPageCallback callback) {
		this.callback = callback;
	}
	

}
