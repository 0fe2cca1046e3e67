/*
 * Lets Gson read a ClubPhotoEntityWap reply for a further page; the parent callback is only
 * stored.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubPhotoEntityWap;

class ClubPhotoMoreTypeToken extends TypeToken<ClubPhotoEntityWap> {
	final ClubPhotoMoreCallback parent;

	ClubPhotoMoreTypeToken(ClubPhotoMoreCallback clubPhotoMoreCallback) {

		parent = clubPhotoMoreCallback;
	}
}
