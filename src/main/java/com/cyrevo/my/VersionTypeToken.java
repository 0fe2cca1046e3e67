/*
 * Gson type token for VersionEntity used by VersionCheckCallback; its callback field is only
 * stored.
 */
package com.cyrevo.my;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.VersionEntity;

class VersionTypeToken extends TypeToken<VersionEntity>
{
	final VersionCheckCallback callback;

	VersionTypeToken(VersionCheckCallback callback)
	{
		this.callback = callback;
	}
}
