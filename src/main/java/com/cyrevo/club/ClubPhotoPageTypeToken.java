/*
 * Lets Gson read a ClubPhotoEntityWap reply for the first page; the parent callback is only
 * stored.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubPhotoEntityWap;

class ClubPhotoPageTypeToken extends TypeToken<ClubPhotoEntityWap> {
	final ClubPhotoLoadCallback parent;

	ClubPhotoPageTypeToken(ClubPhotoLoadCallback clubPhotoLoadCallback) {

		parent = clubPhotoLoadCallback;
	}
}
