/*
 * Gson type token for ArrayList<TalkEntity>, letting ThemeMoreCallback parse each extra page of
 * talks as a typed list.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

import java.util.ArrayList;

class ThemeMoreTypeToken extends
	TypeToken<ArrayList<TalkEntity>>
{
	final ThemeMoreCallback callback;

	ThemeMoreTypeToken(ThemeMoreCallback callback)
	{
		this.callback = callback;
	}
}
