/*
 * Gson type token for IndexEntity, passed by TalkRefreshCallback when it parses a further page of
 * talks.
 */
package com.cyrevo.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.IndexEntity;

class TalkRefreshTypeToken extends TypeToken<IndexEntity> {
	final TalkRefreshCallback callback;

	TalkRefreshTypeToken(TalkRefreshCallback callback) {
		this.callback = callback;
	}
}
