/*
 * Gson type token for IndexEntity, passed by HomeIndexCallback when it parses the home index JSON.
 */
package com.cyrevo.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.IndexEntity;

class HomeIndexTypeToken extends TypeToken<IndexEntity> {
	final HomeIndexCallback callback;

	HomeIndexTypeToken(HomeIndexCallback callback) {
		this.callback = callback;
	}
}
