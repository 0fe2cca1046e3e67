/*
 * Gson type token for List<MessageReplyEntity>, used by ReplyListLoadCallback to parse the first
 * page of replies.
 */
package com.cyrevo.message;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MessageReplyEntity;

import java.util.List;

class ReplyListLoadTypeToken extends TypeToken<List<MessageReplyEntity>> {
	
	final ReplyListLoadCallback parentCallback;
	
	ReplyListLoadTypeToken(ReplyListLoadCallback callback){
		parentCallback = callback;
	}
}
