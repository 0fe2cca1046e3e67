/*
 * Subclasses Gson's TypeToken to capture the generic List<PersonEntity>, so PersonListCallback can
 * parse its reply into that type.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.PersonEntity;

import java.util.List;

class PersonListTypeToken extends TypeToken<List<PersonEntity>> {

	final PersonListCallback callback;
	
	PersonListTypeToken(PersonListCallback callback) {
		this.callback = callback;
	}
	
}
