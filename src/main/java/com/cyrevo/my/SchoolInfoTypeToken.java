/*
 * Gson type token for UserDataEntity used by SchoolInfoCallback; its callback field is only
 * stored.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.UserDataEntity;

class SchoolInfoTypeToken extends TypeToken<UserDataEntity>
{
	final SchoolInfoCallback callback;

	SchoolInfoTypeToken(SchoolInfoCallback callback)
	{
		this.callback = callback;
	}
}
