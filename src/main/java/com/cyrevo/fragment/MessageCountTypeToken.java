/*
 * Gson type token for MessageEntityWap, passed by MessageCountCallback when it parses the message
 * count JSON.
 */
package com.cyrevo.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MessageEntityWap;

class MessageCountTypeToken extends TypeToken<MessageEntityWap> {
	final MessageCountCallback callback;

	MessageCountTypeToken(MessageCountCallback callback) {
		this.callback = callback;
	}
}
