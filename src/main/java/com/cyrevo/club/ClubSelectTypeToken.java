/*
 * Gives Gson the ClubSwitchEntityWap type that ClubSelectCallback parses the response into.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubSwitchEntityWap;

class ClubSelectTypeToken extends TypeToken<ClubSwitchEntityWap> {
	private final ClubSelectCallback parent;

	ClubSelectTypeToken(ClubSelectCallback parent) {
		this.parent = parent;
	}
}
