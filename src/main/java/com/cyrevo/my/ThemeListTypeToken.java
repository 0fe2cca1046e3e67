/*
 * Gson type token for ArrayList<TalkEntity>, letting ThemeListCallback parse the first page of
 * talks as a typed list.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

import java.util.ArrayList;

class ThemeListTypeToken extends
	TypeToken<ArrayList<TalkEntity>>
{
	final ThemeListCallback callback;

	ThemeListTypeToken(ThemeListCallback callback)
	{
		this.callback = callback;
	}
}
