/*
 * Gson type token for UserDataEntity used by UserDataCallback; its callback field is only stored.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.UserDataEntity;

class UserDataTypeToken extends TypeToken<UserDataEntity>
{
	final UserDataCallback callback;

	UserDataTypeToken(UserDataCallback callback)
	{
		this.callback = callback;
	}
}
