/*
 * Lets Gson parse the college list reply into a List of CollegeInfoEntity; the parent callback is
 * only stored.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.CollegeInfoEntity;

import java.util.List;

class CollegeListTypeToken extends TypeToken<List<CollegeInfoEntity>> {
	final ClubAreaListCallback parent;

	CollegeListTypeToken(ClubAreaListCallback clubAreaListCallback) {

		parent = clubAreaListCallback;
	}
}
