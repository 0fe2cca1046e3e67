/*
 * Gson type token whose getType yields ArrayList<TalkEntity>, used by MemberTalkLoadCallback to
 * parse each appended page.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

import java.util.ArrayList;

class MemberTalkLoadTypeToken extends TypeToken<ArrayList<TalkEntity>> {
	final MemberTalkLoadCallback callback;
	
	MemberTalkLoadTypeToken(MemberTalkLoadCallback callback){
		this.callback = callback;
	}
	
}
