/*
 * Gson type token for ArrayList<EventsEntity>, letting AttentionListCallback parse the favorites
 * reply as a typed list.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.EventsEntity;

import java.util.ArrayList;

class AttentionListTypeToken extends TypeToken<ArrayList<EventsEntity>>
{
	final AttentionListCallback callback;

	AttentionListTypeToken(AttentionListCallback callback)
	{
		this.callback = callback;
	}
}
