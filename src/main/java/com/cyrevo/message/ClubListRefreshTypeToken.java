/*
 * Gson type token for List<MessageEntity>, used by ClubListRefreshCallback to parse each page
 * appended at the list's end.
 */
package com.cyrevo.message;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MessageEntity;

import java.util.List;

class ClubListRefreshTypeToken extends TypeToken<List<MessageEntity>> {
	
	final ClubListRefreshCallback parentCallback;
	
	ClubListRefreshTypeToken(ClubListRefreshCallback callback){
		parentCallback = callback;
	}
}
