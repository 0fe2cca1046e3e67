/*
 * Lets Gson read a ClubAlbumEntityWap reply; the AlbumCallback reference is only stored.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubAlbumEntityWap;

class ClubAlbumTypeToken extends TypeToken<ClubAlbumEntityWap> {
	final AlbumCallback parent;

	ClubAlbumTypeToken(AlbumCallback albumCallback) {

		parent = albumCallback;
	}
}
