/*
 * Gives Gson the ClubDetailEntity type that CommentRefreshCallback parses each further comment
 * page into.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

class CommentRefreshTypeToken extends TypeToken<ClubDetailEntity> {
	private final CommentRefreshCallback parent;

	CommentRefreshTypeToken(CommentRefreshCallback parent) {
		this.parent = parent;
	}
}
