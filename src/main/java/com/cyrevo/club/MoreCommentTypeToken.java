/*
 * Gives Gson the ClubDetailEntity type that MoreCommentCallback parses the first comment page
 * into.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

class MoreCommentTypeToken extends TypeToken<ClubDetailEntity> {
	private final MoreCommentCallback parent;

	MoreCommentTypeToken(MoreCommentCallback parent) {
		this.parent = parent;
	}
}
