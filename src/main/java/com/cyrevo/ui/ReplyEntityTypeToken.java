/*
 * Gives Gson the ReplyEntity type that ReplySubmitCallback uses to parse a newly posted reply.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ReplyEntity;

class ReplyEntityTypeToken extends TypeToken<ReplyEntity> {
	final ReplySubmitCallback callback;
	
	ReplyEntityTypeToken(ReplySubmitCallback callback){
		this.callback = callback;
	}

}
