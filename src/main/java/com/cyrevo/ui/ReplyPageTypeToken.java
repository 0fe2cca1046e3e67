/*
 * Gives Gson the TalkEntity type that ReplyPageCallback uses to parse a page of replies.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

class ReplyPageTypeToken extends TypeToken<TalkEntity> {
	final ReplyPageCallback callback;
	
	ReplyPageTypeToken(ReplyPageCallback callback){
		this.callback = callback;
	}

}
