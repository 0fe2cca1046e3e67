/*
 * Subclasses Gson's TypeToken to capture the generic List<CollegeInfoEntity>, which a plain class
 * literal cannot express, for parsing in CollegeListCallback.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.CollegeInfoEntity;

import java.util.List;

class CollegeListTypeToken extends TypeToken<List<CollegeInfoEntity>> {

	final CollegeListCallback callback;
	
	CollegeListTypeToken(CollegeListCallback callback) {
		this.callback = callback;
	}
	
}
