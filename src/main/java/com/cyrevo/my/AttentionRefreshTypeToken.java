/*
 * Gson type token for ArrayList<EventsEntity>, letting AttentionRefreshCallback parse each extra
 * page of favorites as a typed list.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.EventsEntity;

import java.util.ArrayList;

class AttentionRefreshTypeToken extends TypeToken<ArrayList<EventsEntity>>
{
	final AttentionRefreshCallback callback;

	AttentionRefreshTypeToken(AttentionRefreshCallback callback)
	{
		this.callback = callback;
	}
}
