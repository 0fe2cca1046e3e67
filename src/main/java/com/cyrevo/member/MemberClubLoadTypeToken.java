/*
 * Gson type token whose getType yields ArrayList<TalkEntity>, letting MemberClubLoadCallback parse
 * a JSON array into talk objects.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

import java.util.ArrayList;

class MemberClubLoadTypeToken extends TypeToken<ArrayList<TalkEntity>> {
	
	final MemberClubLoadCallback callback;
	
	MemberClubLoadTypeToken(MemberClubLoadCallback callback){
		this.callback = callback;
	}
	
}
